package org.bukkit.plugin;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.List;

import org.bukkit.Bukkit;
import org.bukkit.event.Event;
import org.bukkit.event.EventHandler;
import org.bukkit.event.EventPriority;
import org.bukkit.event.Listener;
import org.bukkit.plugin.java.JavaPlugin;

/**
 * Stand-in for the server's PluginManager: an event reaches every registered @EventHandler whose
 * parameter type matches, in EventPriority order, skipping ignoreCancelled handlers once it is cancelled;
 * a handler's exception is printed and the rest go on.
 */
public class PluginManager {
	private final List<Listener> listeners = new ArrayList<Listener>();
	private final List<Method> handlers = new ArrayList<Method>();

	/**
	 * The plugin argument is ignored here, while the server refuses a plugin that is not enabled.
	 */
	public void registerEvents(Listener listener, JavaPlugin plugin) {
		int count = 0;
		for (Method m : listener.getClass().getMethods()) {
			if (m.isAnnotationPresent(EventHandler.class) && m.getParameterTypes().length == 1) {
				listeners.add(listener);
				handlers.add(m);
				count++;
			}
		}
		Bukkit.getServer().print("Registered " + listener.getClass().getSimpleName() + " (" + count + " handlers)");
	}

	/**
	 * Returns the event, unlike the server's callEvent, which returns nothing.
	 */
	public <T extends Event> T callEvent(T event) {
		for (EventPriority priority : EventPriority.values()) {
			for (int i = 0; i < handlers.size(); i++) {
				Method m = handlers.get(i);
				EventHandler handler = m.getAnnotation(EventHandler.class);
				if (handler.priority() == priority && m.getParameterTypes()[0].isInstance(event) && !(handler.ignoreCancelled() && event.isCancelled())) {
					try {
						m.invoke(listeners.get(i), event);
					} catch (InvocationTargetException e) {
						Bukkit.getServer().error("Could not pass event " + event.getClass().getSimpleName() + " to " + m, e.getCause());
					} catch (IllegalAccessException e) {
						throw new IllegalStateException(e);
					}
				}
			}
		}
		return event;
	}
}
