/*
 * Base of all bus events: getType keys the bus's presenter lists, and dispatch calls the matching
 * BasePresenter handler.
 */
package com.selsalio.mlmg.event;

/**
 * Something posted on the EventBus. The bus delivers it to the presenters registered for its
 * type, and the event picks the presenter method that handles it.
 */
public abstract class Event {

	public abstract String getType();

	public abstract void dispatch(BasePresenter presenter);
}
