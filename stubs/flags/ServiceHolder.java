// Stand-in for a play-services-measurement flags interface (not served here): hands out the manager it holds.
package flags;

public interface ServiceHolder {
    Object getUpdateManager();
}
