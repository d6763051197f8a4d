package net.minecraft.util.text;

/** Stand-in for the game's TextFormatting: the formatting codes the mod uses. */
public enum TextFormatting {
    
    DARK_GRAY('8');
    
    private final char code;
    
    TextFormatting(char code) {
        
        this.code = code;
    }
    
    @Override
    public String toString () {
        
        return "\u00a7" + this.code;
    }
}
