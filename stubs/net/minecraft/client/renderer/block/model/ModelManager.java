package net.minecraft.client.renderer.block.model;

/** Stand-in for the game's model manager: it bakes a model from its location, the missing model included. */
public class ModelManager {
    
    private final IBakedModel missing = this.func_174953_a(new ModelResourceLocation("builtin/missing", "missing"));
    
    public IBakedModel func_174953_a (ModelResourceLocation location) {
        
        final String name = location.toString();
        return new IBakedModel() {
            
            @Override
            public String toString () {
                
                return name;
            }
        };
    }
    
    public IBakedModel func_174951_a () {
        
        return this.missing;
    }
}
