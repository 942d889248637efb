// Stand-in for the ERP's places of a card area.
package fendetor.framework.web.convert.pattern;

public enum CardPosition {
  Head,
  Tail,
  Body
}
