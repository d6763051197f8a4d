package net.minecraftforge.fml.relauncher;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

/** Stand-in for FML's SideOnly: marks code that exists on one side only; this one-JVM game has both. */
@Retention(RetentionPolicy.RUNTIME)
public @interface SideOnly {
    
    Side value ();
}
