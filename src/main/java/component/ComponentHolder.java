package component;

/** Holds a lazily built dependency component (Java, so Kotlin reads it as .component and getComponent()). */
public interface ComponentHolder {
    Object getComponent();
}
