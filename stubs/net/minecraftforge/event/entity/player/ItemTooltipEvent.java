package net.minecraftforge.event.entity.player;

import java.util.List;

import net.minecraft.item.ItemStack;
import net.minecraftforge.fml.common.eventhandler.Event;

/** Stand-in for Forge's ItemTooltipEvent: the lines of a stack's tooltip, which handlers may change. */
public class ItemTooltipEvent extends Event {
    
    private final ItemStack itemStack;
    private final List<String> toolTip;
    
    public ItemTooltipEvent(ItemStack itemStack, List<String> toolTip) {
        
        this.itemStack = itemStack;
        this.toolTip = toolTip;
    }
    
    public ItemStack getItemStack () {
        
        return this.itemStack;
    }
    
    public List<String> getToolTip () {
        
        return this.toolTip;
    }
}
