// Stand-in for a shrunk ads SDK config type (k3.bq1) that ViewTransitionUtils builds once.
package k3;

public class bq1 {
}
