// Stand-in for FIP's service that generates bills from source bills.
package nc.itf.fip.opreatinglog;

import java.util.List;

import nc.vo.fip.operatinglogs.OperatingLogVO;
import nc.vo.pub.BusinessException;
import nc.vo.pub.link.GenerateParameter;

public interface IGenerateBillService {

  List<OperatingLogVO> generateBillQuery(String[][] datas, GenerateParameter para) throws BusinessException;
}
