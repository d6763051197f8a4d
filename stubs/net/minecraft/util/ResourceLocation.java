package net.minecraft.util;

import java.util.Locale;

/** Stand-in for the game's ResourceLocation: a namespace and a path; an id with no namespace is in "minecraft". */
public class ResourceLocation {
    
    private final String namespace;
    private final String path;
    
    public ResourceLocation(String id) {
        
        // An id that starts with ':' gets an empty namespace here, where the game keeps minecraft
        // for it.
        this(id.indexOf(':') < 0 ? "minecraft" : id.substring(0, id.indexOf(':')), id.substring(id.indexOf(':') + 1));
    }
    
    public ResourceLocation(String namespace, String path) {
        
        this.namespace = namespace.toLowerCase(Locale.ROOT);
        this.path = path.toLowerCase(Locale.ROOT);
    }
    
    public String func_110624_b () {
        
        return this.namespace;
    }
    
    public String func_110623_a () {
        
        return this.path;
    }
    
    @Override
    public boolean equals (Object other) {
        
        return other instanceof ResourceLocation && this.toString().equals(other.toString());
    }
    
    @Override
    public int hashCode () {
        
        return this.toString().hashCode();
    }
    
    @Override
    public String toString () {
        
        return this.namespace + ":" + this.path;
    }
}
