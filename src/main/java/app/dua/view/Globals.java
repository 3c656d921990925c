package app.dua.view;

/** The reader's name for the shared state: the same fields as AppSettings. */
public final class Globals extends AppSettings {
}
