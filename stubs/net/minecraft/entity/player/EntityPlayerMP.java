package net.minecraft.entity.player;

/** Stand-in for the game's player on the server side. */
public class EntityPlayerMP extends EntityPlayer {
    
    public EntityPlayerMP(String name) {
        
        super(name);
    }
}
