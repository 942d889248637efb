/*
 * Copies the recondim, excludes_src and excludes_des attributes from setting VOs onto matching
 * grid rows, matching on each row's pk_reconsetting value.
 */
package fendetor.web.fip.reconwb.utils;

import java.util.Map;
import java.util.Objects;

import nc.vo.fip.reconsetting.ReconSettingVO;

import fendetor.framework.web.ui.model.row.Cell;
import fendetor.framework.web.ui.model.row.Row;
import fendetor.framework.web.ui.pattern.grid.Grid;

public class RcpSettingListPageUtil {

  public static void dealReconDimAndExcludeOrg(Grid grid, Map<String, ReconSettingVO> map){
    for (Row row : grid.getModel().getListRows()) {
      Cell pkCell = row.getCell("pk_reconsetting");
      // Rows with no matching VO are left unchanged. The added cells carry a value only, with no
      // display.
      ReconSettingVO vo = map.get((String) pkCell.getValue());
      if (Objects.nonNull(vo)) {
        Cell recondimCell = new Cell();
        recondimCell.setValue(vo.getAttributeValue("recondim"));
        row.addCell("recondim", recondimCell);

        Cell excludesSrcCell = new Cell();
        excludesSrcCell.setValue(vo.getAttributeValue("excludes_src"));
        row.addCell("excludes_src", excludesSrcCell);

        Cell excludesDesCell = new Cell();
        excludesDesCell.setValue(vo.getAttributeValue("excludes_des"));
        row.addCell("excludes_des", excludesDesCell);
      }
    }
  }
}
