/*
 * Writes the toString of each non-static field as UTF; reading rebuilds ResourceLocation fields
 * and stores the raw string in any other field.
 */
package net.darkhax.bookshelf.network;

import java.io.DataInputStream;
import java.io.DataOutputStream;
import java.io.IOException;
import java.io.Serializable;
import java.lang.reflect.Field;
import java.lang.reflect.Modifier;

import net.minecraft.util.ResourceLocation;
import net.minecraftforge.fml.common.network.simpleimpl.IMessage;
import net.minecraftforge.fml.common.network.simpleimpl.MessageContext;

/**
 * Stand-in for the library's message base: the message's own fields (ResourceLocation or String
 * here) go to bytes in declaration order and are read back into a new instance.
 */
public abstract class SerializableMessage<T extends SerializableMessage<T>> implements IMessage, Serializable {
    
    public abstract IMessage handleMessage (MessageContext context);
    
    void toBytes (DataOutputStream out) throws IOException, IllegalAccessException {
        
        for (final Field field : this.getClass().getDeclaredFields()) {
            
            if (!Modifier.isStatic(field.getModifiers())) {
                
                field.setAccessible(true);
                out.writeUTF(field.get(this).toString());
            }
        }
    }
    
    void fromBytes (DataInputStream in) throws IOException, IllegalAccessException {
        
        for (final Field field : this.getClass().getDeclaredFields()) {
            
            if (!Modifier.isStatic(field.getModifiers())) {
                
                final String value = in.readUTF();
                field.setAccessible(true);
                field.set(this, field.getType() == ResourceLocation.class ? new ResourceLocation(value) : value);
            }
        }
    }
}
