package net.minecraftforge.fml.common.eventhandler;

import java.lang.reflect.Method;
import java.lang.reflect.Modifier;
import java.util.ArrayList;
import java.util.List;

/**
 * Stand-in for Forge's EventBus. Registering an object registers its non-static
 * {@link SubscribeEvent} methods; registering a Class registers its static ones.
 */
public class EventBus {
    
    private final List<Object[]> handlers = new ArrayList<>();
    
    public void register (Object target) {
        
        final boolean isStatic = target instanceof Class;
        final Class<?> type = isStatic ? (Class<?>) target : target.getClass();
        
        for (final Method method : type.getMethods()) {
            
            if (method.isAnnotationPresent(SubscribeEvent.class) && Modifier.isStatic(method.getModifiers()) == isStatic) {
                
                this.handlers.add(new Object[] { isStatic ? null : target, method });
            }
        }
    }
    
    /** Calls each handler whose parameter type the event is; returns whether the event was cancelled, never here. */
    public boolean post (Event event) {
        
        for (final Object[] handler : this.handlers) {
            
            final Method method = (Method) handler[1];
            
            if (method.getParameterTypes()[0].isInstance(event)) {
                
                try {
                    
                    method.invoke(handler[0], event);
                }
                catch (final ReflectiveOperationException e) {
                    
                    throw new RuntimeException(e);
                }
            }
        }
        
        return false;
    }
}
