package app.lib.base.account;

/**
 * The account of the categories screen: the screen creates and holds it.
 */
public class Account {
}
