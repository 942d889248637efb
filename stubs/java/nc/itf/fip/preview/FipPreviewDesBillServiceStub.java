// Stand-in for FIP's destination-bill preview: each message becomes a row for every destination bill type that its business types name; the transfer templates' field rules are not applied.
package nc.itf.fip.preview;

import java.util.ArrayList;
import java.util.List;

import nc.jdbc.framework.BaseDAO;
import nc.vo.fip.busitype.BusiTypeVO;
import nc.vo.fip.preview.FipPreviewResultDataVO;
import nc.vo.fip.service.FipMessageVO;
import nc.vo.pub.BusinessException;

public class FipPreviewDesBillServiceStub implements IFipPreviewDesBillService {

  @Override
  public FipPreviewResultDataVO[] queryPreviewData(FipMessageVO[][] messages, String pk_group, String pk_billtype)
      throws BusinessException {
    List<FipPreviewResultDataVO> rows = new ArrayList<>();
    for (FipMessageVO[] group : messages) {
      for (FipMessageVO message : group) {
        for (BusiTypeVO busitype : new BaseDAO().retrieveByClause(BusiTypeVO.class,
            "src_billtype = ? order by des_billtype", message.getPk_billtype())) {
          FipPreviewResultDataVO row = new FipPreviewResultDataVO();
          row.setPk_org(message.getPk_org());
          row.setSrc_billtype(message.getPk_billtype());
          row.setSrc_billid(message.getBillid());
          row.setSrc_billno(message.getBillno());
          row.setDes_billtype(busitype.getDes_billtype());
          row.setAmount(message.getAmount());
          rows.add(row);
        }
      }
    }
    return rows.toArray(new FipPreviewResultDataVO[0]);
  }
}
