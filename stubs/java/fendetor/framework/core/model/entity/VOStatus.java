// Stand-in for the web framework's row status, as a grid row carries it.
package fendetor.framework.core.model.entity;

public interface VOStatus {

  String New = "2";
}
