// Plain declaration for an Audience Network internal under an invented name (named by the
// decompiled ads.bridge.AbstractEncoder); a type only.
package ads.bridge;

public class AdStatus {
}
