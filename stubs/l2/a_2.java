// Stand-in for the ads SDK's InitializationStatus (shrunk name l2.a_2).
package l2;

public class a_2 {
}
