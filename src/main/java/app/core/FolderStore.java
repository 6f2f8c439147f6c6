package app.core;

/** The store of folders; part of TransitionParams. */
public interface FolderStore {
}
