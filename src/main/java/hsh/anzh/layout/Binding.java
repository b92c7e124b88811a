package hsh.anzh.layout;

/**
 * Empty type with no members or behaviour of its own.
 */
public class Binding
{
}
