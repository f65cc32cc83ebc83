// Stand-in for the ads SDK's registry config entry (shrunk name k3.y72): z type url, y primitive
// name, x catalogue name, A whether new keys are allowed.
package k3;

public class y72 {
    public final String typeUrl, primitiveName, catalogueName;
    public final boolean newKeyAllowed;

    public y72(String typeUrl, String primitiveName, String catalogueName, boolean newKeyAllowed) {
        this.typeUrl = typeUrl;
        this.primitiveName = primitiveName;
        this.catalogueName = catalogueName;
        this.newKeyAllowed = newKeyAllowed;
    }

    public String z() {
        return typeUrl;
    }

    public String y() {
        return primitiveName;
    }

    public String x() {
        return catalogueName;
    }

    public boolean A() {
        return newKeyAllowed;
    }
}
