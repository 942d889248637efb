// Stand-in for the general ledger's generation of vouchers from FIP's logs.
package nc.itf.fip.opreatinglog;

import java.util.List;

import nc.vo.fip.operatinglogs.OperatingLogVO;
import nc.vo.pub.BusinessException;

public interface GenerateVouchersService {

  Object generateVouchers(List<OperatingLogVO> logs, String pk_sumrule) throws BusinessException;
}
