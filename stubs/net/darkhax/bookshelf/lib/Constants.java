package net.darkhax.bookshelf.lib;

import java.util.Random;

/** Stand-in for the library's shared constants. */
public class Constants {
    
    public static final Random RANDOM = new Random();
}
