// Stand-in for the ERP's VO-to-grid convertor of a page's area.
package fendetor.framework.web.convert.pattern;

import nc.vo.pub.CircularlyAccessibleValueObject;

import fendetor.framework.web.processor.template.GridConvertProcessor;
import fendetor.framework.web.ui.pattern.grid.Grid;

public class GridConvertor {

  public Grid toGrid(String areacode, CircularlyAccessibleValueObject[] vos) {
    return GridConvertProcessor.toGrid(vos);
  }
}
