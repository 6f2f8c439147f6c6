package core;

/** The status bar state the DI module provides; StatusBarStateRepositoryImpl implements it. */
public interface StatusBarStateRepository {
}
