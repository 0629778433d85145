package com.spire.pdf.packages;

import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;

/**
 * This registry collects handlers for various Objects, keyed by handler type.
 * 
 */
public class HandlerRegistry2 {

	public Map<Class<?>, EventHandlerRegistry> handlers;

	public HandlerContext context;

	public HandlerRegistry2(HandlerContext context) {
		handlers = new HashMap<Class<?>, EventHandlerRegistry>();
		this.context = context;
	}

	/**
	 * Registers an Object with the registry.
	 * 
	 * @param handback
	 *            the Object to be registered.
	 * @param interf
	 *            the handler type to register for, or null to register for
	 *            every registered type the Object is assignable to.
	 * @return true if at least one handler reported a registration.
	 * @throws IllegalArgumentException
	 *             if "handback" was null.
	 */
	public boolean register(Object handback, Class<?> interf) {

		// perform sanity checks
		if (handback == null) {
			throw new IllegalArgumentException(Messages7.getMessage(Matrix.decode(""))); //$NON-NLS-1$
		}

		// If we have no specified interface, add it to every
		// registered interface it is assignable to.
		boolean regNow;
		if (interf == null) {
			regNow = dispatchAll(handback);
		} else {
			regNow = dispatchTyped(handback, interf);
		}

		// give the callback object some more information.
		if (handback instanceof Registrable) {
			((Registrable) handback).onRegistration(context, interf);
		}

		return regNow;

	}

	/**
	 * Asks the handler registered for the given class to update oldY to newY.
	 * 
	 * @param updaterClass the class whose handler performs the update.
	 * @param oldY value to be replaced
	 * @param newY new value
	 * @return the handler's result.
	 * @throws IllegalArgumentException
	 *             if no handler is registered for updaterClass.
	 */
	public <T> boolean updateValue(Class<T> updaterClass, T oldY, T newY) {

		Object lru = handlers.get(updaterClass);
		if (lru == null) {
			throw new IllegalArgumentException(
					Messages7.getMessage(Matrix.decode(""), updaterClass));
		}
		return ((EventHandlerRegistry) lru).update(oldY, newY);
	}

	/**
	 * Returns the handlers associated with a particular Class.
	 * 
	 * @param cls
	 *            the type of handler that is desired
	 * @return an Iterator over all appropriate handlers.
	 * @throws IllegalArgumentException
	 *             if the appropriate dispatcher was not found.
	 */
	public Iterator<?> iterate(Class<?> cls, boolean forward) {

		Object dispatcher = handlers.get(cls);

		if (dispatcher == null) {
			throw new IllegalArgumentException(Messages7.getMessage(StringDecoderA.decodeString(""), cls));
		}

		return ((EventHandlerRegistry) dispatcher).iterator(forward);
	}

	/**
	 * Determines if any registered handler accepts 'handback'.
	 * 
	 * @param handback
	 * @return true if one of the handlers accepts the 'handback' object.
	 */
	public boolean accepts(Object handback) {
		Iterator<EventHandlerRegistry> itr = handlers.values().iterator();
		boolean applicable = false;
		while (itr.hasNext()) {
			EventHandlerRegistry dispatcher = itr.next();
			if (dispatcher.accepts(handback)) {
				applicable = true;
				break;
			}
		}
		return applicable;
	}

	/**
	 * Returns the first non-null result of the handlers registered for a
	 * supertype of searchCls, or null.
	 */
	@SuppressWarnings("unchecked")
	public <T> T lookup(Class<T> searchCls) {
		T result = null;
		Iterator<Class<?>> itr = handlers.keySet().iterator();
		while (itr.hasNext()) {
			Class<?> regCls = itr.next();
			if (regCls.isAssignableFrom(searchCls)) {
				EventHandlerRegistry ld = (EventHandlerRegistry) handlers.get(regCls);
				result = (T) ld.lookup(searchCls);
				if (result != null) {
					break;
				}
			}
		}
		return result;
	}

	/**
	 * Lists all the classes associated with this registry.
	 * 
	 * @return an Iterator over all the classes handled by this registry
	 */
	public Iterator<Class<?>> listClasses() {
		return handlers.keySet().iterator();
	}

	/**
	 * Deactivates the handler registered for the given class.
	 * 
	 * @throws IllegalArgumentException
	 *             if no handler is registered for targetCls.
	 */
	public void deactivate(Class<?> targetCls) {
		Object lru = handlers.get(targetCls);
		if (lru == null) {
			throw new IllegalArgumentException(
					Messages7.getMessage(StringDecoderA.decodeString(""), targetCls));
		}
		((EventHandlerRegistry) lru).deactivate(context);
	}

	/**
	 * Hands 'handback' to the handler registered for 'interf'.
	 * 
	 * @param handback
	 * @param interf
	 * @return the handler's result.
	 * @throws ClassCastException
	 *             if 'handback' is not an instance of 'interf'.
	 */
	private boolean dispatchTyped(Object handback, Class<?> interf) {
		EventHandlerRegistry dispatcher;

		// First perform semi-run-time type checking.
		if (!interf.isAssignableFrom(handback.getClass())) {
			throw new ClassCastException();
		}

		dispatcher = (EventHandlerRegistry) handlers.get(interf);
		if (dispatcher == null) {
			throw new IllegalArgumentException(
					Messages7.getMessage(StringDecoderA.decodeString(""), interf));
		}
		return dispatcher.handle(handback);
	}

	private boolean dispatchAll(Object handback) {
		boolean regNow = false;
		Iterator<Map.Entry<Class<?>, EventHandlerRegistry>> itr = handlers.entrySet().iterator();
		while (itr.hasNext()) {
			Map.Entry<Class<?>, EventHandlerRegistry> pair = itr.next();
			Class<?> cls = pair.getKey();
			if (cls.isAssignableFrom(handback.getClass())) {
				EventHandlerRegistry lru = pair.getValue();
				regNow |= lru.handle(handback);
			}
		}
		return regNow;
	}

	/**
	 * Calls the "deliver" function of each EventHandlerRegistry.
	 * 
	 * @param requestor
	 * @throws IllegalArgumentException if requestor is null.
	 */
	public void broadcast(Object requestor) {

		if (requestor == null) {
			throw new IllegalArgumentException(Messages7.getMessage(Matrix.decode("")));
		}
		Iterator<Map.Entry<Class<?>, EventHandlerRegistry>> itr = handlers.entrySet().iterator();

		while (itr.hasNext()) {
			Map.Entry<Class<?>, EventHandlerRegistry> pair = itr.next();
			Class<?> cls = pair.getKey();
			EventHandlerRegistry lru = pair.getValue();
			lru.deliver(requestor, context, cls);
		}
	}

	/**
	 * Asks the handler registered for the given class to replace oldY by newY.
	 * 
	 * @param oldY old value that will be replaced
	 * @param newY new value that will replace old value
	 * @return the handler's result.
	 */
	public <T> boolean replaceValue(Class<T> updaterClass, T oldY, T newY) {
		Object lru = handlers.get(updaterClass);
		if (lru == null) {
			throw new IllegalArgumentException(
					Messages7.getMessage(StringDecoderA.decodeString(""), updaterClass));
		}
		return ((EventHandlerRegistry) lru).replace(oldY, newY);
	}

	public void deactivateAll() {
		Iterator<Class<?>> classItr = handlers.keySet().iterator();
		while (classItr.hasNext()) {
			Class<?> key = classItr.next();
			deactivate(key);
		}
	}

	/**
	 * Adds a dispatcher for a specific type of handler to this registry,
	 * replacing any dispatcher already registered for that type.
	 * 
	 * @param listenerClass
	 *            the type of handler, also used as the key into the registry.
	 */
	public void addHandler(Class<?> listenerClass) {
		handlers.put(listenerClass, new EventHandlerRegistry(null));
	}

	/**
	 * Delivers a notification to the handler registered for the given class.
	 * 
	 * @param notification
	 *            the Object to be delivered.
	 * @param cls
	 *            the type of handler that receives it.
	 * @return the handler's result.
	 * @throws IllegalArgumentException
	 *             if notification is null or no handler is registered for cls.
	 */
	public boolean notifyHandler(Object notification, Class<?> cls) {

		if (notification == null) {
			throw new IllegalArgumentException(Messages7.getMessage(Matrix.decode("")));
		}

		if (!cls.isAssignableFrom(notification.getClass())) {
			throw new ClassCastException();
		}

		Object dispatcher = handlers.get(cls);
		if (dispatcher == null) {
			throw new IllegalArgumentException(
					Messages7.getMessage(StringDecoderA.decodeString(""), cls));
		}

		return ((EventHandlerRegistry) dispatcher).deliver(notification, context, cls);
	}
}
