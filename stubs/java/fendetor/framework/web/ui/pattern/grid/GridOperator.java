// Stand-in for the ERP's grid operator: VOs into a grid, and the grid that a page sends back into VOs.
package fendetor.framework.web.ui.pattern.grid;

import java.util.Arrays;

import nc.vo.pub.CircularlyAccessibleValueObject;
import nc.vo.pub.SuperVO;

import fendetor.framework.web.container.IRequest;
import fendetor.framework.web.json.JsonFactory;
import fendetor.framework.web.processor.template.GridConvertProcessor;

public class GridOperator {

  public GridOperator() {
  }

  public GridOperator(String pagecode) {
  }

  public Grid toGrid(CircularlyAccessibleValueObject[] vos) {
    return GridConvertProcessor.toGrid(vos);
  }

  /** VOs of any kind, as an array of objects. */
  public Grid toGrid(Object[] vos) {
    return GridConvertProcessor.toGrid(Arrays.copyOf(vos, vos.length, CircularlyAccessibleValueObject[].class));
  }

  /** Whether ref values are translated; the template metadata is not here, so nothing changes. */
  public void setTransFlag(Boolean transFlag) {
  }

  /**
   * The rows of the grid in the request body ({"model":{"areacode":...,"rows":[...]}}) as VOs.
   */
  public SuperVO[] toVos(IRequest request) {
    return new GridConvertProcessor().fromGrid(JsonFactory.create().fromJson(request.read(), Grid.class));
  }
}
