// Stand-in for the ERP's kinds of template area.
package fendetor.framework.web.ui.meta;

public enum AreaType {
  Form,
  Table
}
