// Stand-in for FIP's service that generates bills from source bills, over the stand-in database.
package nc.itf.fip.opreatinglog;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import nc.jdbc.framework.BaseDAO;
import nc.vo.fip.operatinglogs.OperatingLogVO;
import nc.vo.pub.BusinessException;
import nc.vo.pub.link.GenerateParameter;

public class GenerateBillServiceStub implements IGenerateBillService {

  /** The logs of the source bills, each given as its bill type and id, by bill type when the parameter splits by it. */
  @Override
  public List<OperatingLogVO> generateBillQuery(String[][] datas, GenerateParameter para) throws BusinessException {
    List<OperatingLogVO> logs = new ArrayList<>();
    for (String[] data : datas) {
      logs.addAll(Arrays.asList(new BaseDAO().retrieveByClause(OperatingLogVO.class, "src_billtype = ? and src_relationid = ?",
          data[0], data[1])));
    }
    if (para.isSplitByBilltype()) {
      logs.sort((a, b) -> a.getSrc_billtype().compareTo(b.getSrc_billtype()));
    }
    return logs;
  }
}
