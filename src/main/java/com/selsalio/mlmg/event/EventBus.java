/*
 * Keeps a list of presenters for each event type string and delivers posted events to them.
 * Delivery happens either at once on the caller's thread or later on the main looper through a
 * DelayedPost. Registration and posting share the one map.
 */
package com.selsalio.mlmg.event;

import android.os.Handler;
import android.os.Looper;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Delivers each event to the presenters registered for its type, in the order they registered.
 */
public class EventBus {
	private Map<String, List<BasePresenter>> presenters = new HashMap<String, List<BasePresenter>>();
	private Handler handler = new Handler(Looper.getMainLooper());

	public void register(String type, BasePresenter presenter) {
		List<BasePresenter> list = presenters.get(type);
		if (list == null) {
			list = new ArrayList<BasePresenter>();
			presenters.put(type, list);
		}
		// Duplicates are not filtered: a presenter registered twice gets each event twice, and
		// unregister removes one entry per call.
		list.add(presenter);
	}

	public void unregister(String type, BasePresenter presenter) {
		List<BasePresenter> list = presenters.get(type);
		if (list != null) {
			list.remove(presenter);
		}
	}

	/**
	 * Delivers at once, on the calling thread. An event nobody registered for is dropped.
	 */
	public void post(Event event) {
		List<BasePresenter> list = presenters.get(event.getType());
		if (list != null) {
			// A handler must not register or unregister for this same type while it runs, or the
			// ArrayList iterator throws ConcurrentModificationException.
			for (BasePresenter presenter : list) {
				event.dispatch(presenter);
			}
		}
	}

	/**
	 * Delivers on the main looper after delayMillis, to the presenters registered by then.
	 */
	public void postDelayed(Event event, long delayMillis) {
		handler.postDelayed(new DelayedPost(this, event), delayMillis);
	}
}
