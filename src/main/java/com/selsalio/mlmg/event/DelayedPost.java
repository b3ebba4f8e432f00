/*
 * Holds one event and its bus until the Handler runs it. post then looks up the presenters
 * registered at that moment.
 */
package com.selsalio.mlmg.event;

/**
 * Lets EventBus.postDelayed hand an event to post on its Handler.
 */
class DelayedPost implements Runnable {
	final EventBus eventBus;
	final Event event;

	DelayedPost(EventBus eventBus, Event event) {
		this.eventBus = eventBus;
		this.event = event;
	}

	@Override
	public void run() {
		eventBus.post(event);
	}
}
