package app.tasks.results;

/**
 * The connection a result callback is set up with; the callbacks keep nothing of it.
 */
public final class ResultSetup {
}
