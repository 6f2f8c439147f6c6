package app.core;

/**
 * A service bound once in the dependency module and handed to screens, sheets and controllers;
 * its implementations (DefaultNetworkClient, AppDrawerGroup, GradientSink, ViewTouchHelper) carry
 * what their users call, and the users cast to the one they need.
 */
public interface NetworkClient {
}
