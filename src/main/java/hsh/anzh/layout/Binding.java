/*
 * Declares an empty public class with no fields or methods.
 */
package hsh.anzh.layout;

public class Binding
{
}
