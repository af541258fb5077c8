package app.lib.base.data;

/**
 * The categories screen's data source: the screen creates and holds it.
 */
public class DataSource {
}
