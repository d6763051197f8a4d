/*
 * Unlike LaunchWrapper's Launch, which builds a LaunchClassLoader and runs tweakers such as
 * MixinTweaker, this stub is itself the class loader and sets up Mixin directly in its own main.
 */
package net.minecraft.launchwrapper;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.URL;
import java.util.Collection;
import java.util.Collections;
import java.util.HashMap;
import java.util.Map;

import org.objectweb.asm.ClassReader;
import org.objectweb.asm.tree.ClassNode;
import org.spongepowered.asm.launch.MixinBootstrap;
import org.spongepowered.asm.launch.platform.container.ContainerHandleVirtual;
import org.spongepowered.asm.launch.platform.container.IContainerHandle;
import org.spongepowered.asm.logging.ILogger;
import org.spongepowered.asm.logging.LoggerAdapterConsole;
import org.spongepowered.asm.mixin.MixinEnvironment;
import org.spongepowered.asm.mixin.MixinEnvironment.Phase;
import org.spongepowered.asm.mixin.Mixins;
import org.spongepowered.asm.mixin.transformer.IMixinTransformer;
import org.spongepowered.asm.mixin.transformer.IMixinTransformerFactory;
import org.spongepowered.asm.service.IClassBytecodeProvider;
import org.spongepowered.asm.service.IClassProvider;
import org.spongepowered.asm.service.IClassTracker;
import org.spongepowered.asm.service.IGlobalPropertyService;
import org.spongepowered.asm.service.IMixinAuditTrail;
import org.spongepowered.asm.service.IMixinInternal;
import org.spongepowered.asm.service.IPropertyKey;
import org.spongepowered.asm.service.ITransformerProvider;
import org.spongepowered.asm.service.MixinServiceAbstract;
import org.spongepowered.asm.util.IConsumer;

/**
 * Stand-in for the game's launcher with Mixin, which the mod jar's manifest asks of LaunchWrapper
 * through MixinTweaker: it boots Mixin, adds each config named by --mixin, and runs the stand-in
 * game through this class loader, which passes each class's bytes through Mixin's transformer.
 */
public class Launch extends ClassLoader {
    
    private static final String[] PARENT_FIRST = { "java.", "javax.", "sun.", "jdk.", "org.spongepowered.", "org.objectweb.asm.", "org.apache.logging.", "net.minecraft.launchwrapper." };
    private static final Launch LOADER = new Launch();
    private static IMixinTransformerFactory transformerFactory;
    private static IMixinTransformer transformer;
    private static IConsumer<Phase> phases;
    
    private Launch() {
        
        super(Launch.class.getClassLoader());
    }
    
    public static void main (String[] args) throws Exception {
        
        MixinBootstrap.init();
        
        for (int i = 0; i + 1 < args.length; i += 2) {
            
            if (args[i].equals("--mixin")) {
                
                Mixins.addConfiguration(args[i + 1]);
            }
        }
        
        MixinEnvironment.getDefaultEnvironment().setSide(MixinEnvironment.Side.CLIENT);
        phases.accept(Phase.DEFAULT);
        transformer = transformerFactory.createTransformer();
        // The game's main gets an empty argument array here, whereas LaunchWrapper passes the
        // launch arguments on to the target's main.
        Class.forName("net.minecraft.client.main.Main", true, LOADER).getMethod("main", String[].class).invoke(null, (Object) new String[0]);
    }
    
    /**
     * Classes outside the parent-first prefixes are read from the class path and given to Mixin's
     * transformer alone, where LaunchClassLoader runs its whole chain of registered class
     * transformers.
     */
    @Override
    protected Class<?> loadClass (String name, boolean resolve) throws ClassNotFoundException {
        
        synchronized (this.getClassLoadingLock(name)) {
            
            final Class<?> loaded = this.findLoadedClass(name);
            
            if (loaded != null) {
                
                return loaded;
            }
            
            for (final String prefix : PARENT_FIRST) {
                
                if (name.startsWith(prefix)) {
                    
                    return super.loadClass(name, resolve);
                }
            }
            
            byte[] bytes = read(name);
            
            if (bytes == null) {
                
                return super.loadClass(name, resolve);
            }
            
            bytes = transformer.transformClassBytes(name, name, bytes);
            return this.defineClass(name, bytes, 0, bytes.length);
        }
    }
    
    private static byte[] read (String className) {
        
        try (InputStream in = Launch.class.getClassLoader().getResourceAsStream(className.replace('.', '/') + ".class")) {
            
            final ByteArrayOutputStream out = new ByteArrayOutputStream();
            final byte[] buffer = new byte[8192];
            
            for (int read; in != null && (read = in.read(buffer)) > 0;) {
                
                out.write(buffer, 0, read);
            }
            
            return in == null ? null : out.toByteArray();
        }
        catch (final IOException e) {
            
            return null;
        }
    }
    
    /** The host's side of Mixin: classes come from the launcher, bytes from the class path. */
    public static class Service extends MixinServiceAbstract implements IClassProvider, IClassBytecodeProvider {
        
        @Override
        public String getName () {
            
            return "Stand-in launcher";
        }
        
        @Override
        public boolean isValid () {
            
            return true;
        }
        
        @Override
        public void offer (IMixinInternal internal) {
            
            super.offer(internal);
            transformerFactory = internal instanceof IMixinTransformerFactory ? (IMixinTransformerFactory) internal : transformerFactory;
        }
        
        @Override
        public void wire (Phase phase, IConsumer<Phase> phaseConsumer) {
            
            super.wire(phase, phaseConsumer);
            phases = phaseConsumer;
        }
        
        @Override
        protected ILogger createLogger (String name) {
            
            return new LoggerAdapterConsole(name);
        }
        
        @Override
        public IClassProvider getClassProvider () {
            
            return this;
        }
        
        @Override
        public IClassBytecodeProvider getBytecodeProvider () {
            
            return this;
        }
        
        @Override
        public ITransformerProvider getTransformerProvider () {
            
            return null;
        }
        
        @Override
        public IClassTracker getClassTracker () {
            
            return null;
        }
        
        @Override
        public IMixinAuditTrail getAuditTrail () {
            
            return null;
        }
        
        @Override
        public Collection<String> getPlatformAgents () {
            
            return Collections.emptyList();
        }
        
        @Override
        public IContainerHandle getPrimaryContainer () {
            
            return new ContainerHandleVirtual(this.getName());
        }
        
        @Override
        public InputStream getResourceAsStream (String name) {
            
            return Launch.class.getClassLoader().getResourceAsStream(name);
        }
        
        @Override
        public URL[] getClassPath () {
            
            return new URL[0];
        }
        
        @Override
        public Class<?> findClass (String name) throws ClassNotFoundException {
            
            return Class.forName(name, true, LOADER);
        }
        
        @Override
        public Class<?> findClass (String name, boolean initialize) throws ClassNotFoundException {
            
            return Class.forName(name, initialize, LOADER);
        }
        
        @Override
        public Class<?> findAgentClass (String name, boolean initialize) throws ClassNotFoundException {
            
            return Class.forName(name, initialize, Launch.class.getClassLoader());
        }
        
        @Override
        public ClassNode getClassNode (String name) throws ClassNotFoundException {
            
            return this.getClassNode(name, true, 0);
        }
        
        @Override
        public ClassNode getClassNode (String name, boolean runTransformers) throws ClassNotFoundException {
            
            return this.getClassNode(name, runTransformers, 0);
        }
        
        @Override
        public ClassNode getClassNode (String name, boolean runTransformers, int readerFlags) throws ClassNotFoundException {
            
            final byte[] bytes = read(name.replace('/', '.'));
            
            if (bytes == null) {
                
                throw new ClassNotFoundException(name);
            }
            
            final ClassNode node = new ClassNode();
            new ClassReader(bytes).accept(node, readerFlags);
            return node;
        }
    }
    
    /** Mixin's global properties, kept in this JVM. */
    public static class Properties implements IGlobalPropertyService {
        
        private final Map<String, IPropertyKey> keys = new HashMap<>();
        private final Map<IPropertyKey, Object> values = new HashMap<>();
        
        @Override
        public IPropertyKey resolveKey (String name) {
            
            return this.keys.computeIfAbsent(name, key -> new IPropertyKey() {});
        }
        
        @Override
        public void setProperty (IPropertyKey key, Object value) {
            
            this.values.put(key, value);
        }
        
        @Override
        public <T> T getProperty (IPropertyKey key) {
            
            return this.getProperty(key, null);
        }
        
        @Override
        @SuppressWarnings("unchecked")
        public <T> T getProperty (IPropertyKey key, T defaultValue) {
            
            return this.values.containsKey(key) ? (T) this.values.get(key) : defaultValue;
        }
        
        @Override
        public String getPropertyString (IPropertyKey key, String defaultValue) {
            
            return this.values.containsKey(key) ? String.valueOf(this.values.get(key)) : defaultValue;
        }
    }
}
