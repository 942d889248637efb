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
      ReconSettingVO vo = map.get((String) pkCell.getValue());
      if (Objects.nonNull(vo)) {
        Cell cell = new Cell();
        cell.setValue(vo.getAttributeValue("recondim"));
        row.addCell("recondim", cell);

        Cell cell1 = new Cell();
        cell1.setValue(vo.getAttributeValue("excludes_src"));
        row.addCell("excludes_src", cell1);

        Cell cell2 = new Cell();
        cell2.setValue(vo.getAttributeValue("excludes_des"));
        row.addCell("excludes_des", cell2);
      }
    }
  }
}
