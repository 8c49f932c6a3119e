package com.elvera.scriptrunner.canned;

// Base type identifying command objects.
public abstract class AbstractCommandObject {
}
