/*
 * Single-method callback interface whose start() takes no arguments.
 */
package io.tordavex.qibla;

public interface CompassModeCallback {

    public abstract void start();
}
