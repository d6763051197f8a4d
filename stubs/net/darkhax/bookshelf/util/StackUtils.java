package net.darkhax.bookshelf.util;

import java.util.ArrayList;
import java.util.List;

import net.minecraft.item.Item;
import net.minecraft.item.ItemStack;

/** Stand-in for the library's stack helpers. */
public class StackUtils {
    
    /** One stack per subtype of the item. */
    public static List<ItemStack> getAllItems (Item item) {
        
        final List<ItemStack> stacks = new ArrayList<>();
        
        for (int meta = 0; meta < item.subtypes; meta++) {
            
            stacks.add(new ItemStack(item, meta));
        }
        
        return stacks;
    }
}
