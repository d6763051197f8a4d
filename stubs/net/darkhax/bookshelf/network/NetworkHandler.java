/*
 * Encodes a message as its registration index followed by its fields, and on delivery to the owner
 * decodes a fresh instance from those bytes within the same call.
 */
package net.darkhax.bookshelf.network;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.DataInputStream;
import java.io.DataOutputStream;
import java.util.ArrayList;
import java.util.List;

import net.minecraft.entity.player.EntityPlayerMP;
import net.minecraft.server.MinecraftServer;
import net.minecraftforge.fml.common.network.simpleimpl.IMessage;
import net.minecraftforge.fml.common.network.simpleimpl.MessageContext;
import net.minecraftforge.fml.relauncher.Side;

/**
 * Stand-in for the library's network channel. Each registered message gets a discriminator; a
 * message goes as bytes to each logged-in player it is sent to, and on the owner's client it is
 * decoded and handled if it was registered for the client side.
 */
public class NetworkHandler {
    
    private final String channel;
    private final List<Class<? extends SerializableMessage<?>>> messages = new ArrayList<>();
    private final List<Side> sides = new ArrayList<>();
    
    public NetworkHandler(String channel) {
        
        this.channel = channel;
    }
    
    public void register (Class<? extends SerializableMessage<?>> message, Side side) {
        
        this.messages.add(message);
        this.sides.add(side);
    }
    
    public void sendToAll (IMessage message) {
        
        final byte[] packet = this.encode(message);
        
        for (final String player : MinecraftServer.instance.players) {
            
            this.deliver(packet, player);
        }
    }
    
    public void sendTo (IMessage message, EntityPlayerMP player) {
        
        this.deliver(this.encode(message), player.func_70005_c_());
    }
    
    private byte[] encode (IMessage message) {
        
        final int discriminator = this.messages.indexOf(message.getClass());
        
        if (discriminator < 0) {
            
            throw new IllegalArgumentException("Undefined discriminator for message type " + message.getClass().getName() + " in channel " + this.channel);
        }
        
        try {
            
            final ByteArrayOutputStream bytes = new ByteArrayOutputStream();
            final DataOutputStream out = new DataOutputStream(bytes);
            out.writeByte(discriminator);
            ((SerializableMessage<?>) message).toBytes(out);
            return bytes.toByteArray();
        }
        catch (final Exception e) {
            
            throw new RuntimeException(e);
        }
    }
    
    /** Only the server owner's client runs in this JVM; the packets of other players go nowhere. */
    private void deliver (byte[] packet, String player) {
        
        if (player.equals(MinecraftServer.OWNER)) {
            
            try {
                
                this.receiveOnClient(packet);
            }
            catch (final Exception e) {
                
                throw new RuntimeException(e);
            }
        }
    }
    
    private void receiveOnClient (byte[] bytes) throws Exception {
        
        final DataInputStream in = new DataInputStream(new ByteArrayInputStream(bytes));
        final int discriminator = in.readByte();
        final SerializableMessage<?> message = this.messages.get(discriminator).getConstructor().newInstance();
        message.fromBytes(in);
        
        if (this.sides.get(discriminator) == Side.CLIENT) {
            
            message.handleMessage(new MessageContext(Side.CLIENT));
        }
    }
}
