// Stand-in for Forge's event bus: @SubscribeEvent methods by their event's type, in order; a cancelled event goes no further.
package net.minecraftforge.eventbus.api;

import java.lang.reflect.*;
import java.util.*;
import java.util.function.Consumer;

public class EventBus implements IEventBus {
    private final List<Object[]> listeners = new ArrayList<>();

    public void register(Object target) {
        boolean statics = target instanceof Class<?>;
        Class<?> type = statics ? (Class<?>) target : target.getClass();
        for (Method method : type.getDeclaredMethods()) {
            if (!method.isAnnotationPresent(SubscribeEvent.class) || Modifier.isStatic(method.getModifiers()) != statics) continue;
            method.setAccessible(true);
            Consumer<Event> call = event -> {
                try {
                    method.invoke(statics ? null : target, event);
                } catch (InvocationTargetException e) {
                    if (e.getCause() instanceof RuntimeException r) throw r;
                    if (e.getCause() instanceof Error r) throw r;
                    throw new IllegalStateException(e.getCause());
                } catch (IllegalAccessException e) {
                    throw new IllegalStateException(e);
                }
            };
            // Listeners run in registration order here; Forge orders them by priority first.
            listeners.add(new Object[] {method.getParameterTypes()[0], call});
        }
    }

    public <T extends Event> void addListener(Class<T> type, Consumer<T> listener) {
        listeners.add(new Object[] {type, listener});
    }

    @SuppressWarnings("unchecked")
    public boolean post(Event event) {
        for (Object[] listener : List.copyOf(listeners)) {
            // A cancelled event stops all later listeners here; Forge still calls those marked to
            // receive cancelled events.
            if (event.isCanceled()) break;
            if (((Class<?>) listener[0]).isInstance(event)) ((Consumer<Event>) listener[1]).accept(event);
        }
        return event.isCanceled();
    }
}
