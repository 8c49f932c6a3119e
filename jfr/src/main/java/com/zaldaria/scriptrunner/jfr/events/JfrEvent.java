package com.zaldaria.scriptrunner.jfr.events;

import jdk.jfr.Category;
import jdk.jfr.Event;

/**
 * Base of the plug-in's JFR events; create them through {@link EventWrapper}.
 */
@Category("Plug-in")
public abstract class JfrEvent extends Event {
}
