package net.minecraftforge.registries;

/** Stand-in for Forge's IRegistryDelegate: a stable handle on a registry entry, used as a map key. */
public interface IRegistryDelegate<T> {
    
}
