// Stand-in for FIP's print service of the generation page: the chosen logs, and the chosen relations as logs.
package nc.pub.fip.print;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import nc.itf.fip.opreatinglog.IOperatingLog;
import nc.itf.fip.relation.IFipRelation;
import nc.vo.fip.operatinglogs.OperatingLogVO;
import nc.vo.fip.service.FipBasicRelationVO;
import nc.vo.pub.BusinessException;
import nc.vo.pub.SuperVO;

import fendetor.framework.service.ServiceLocator;
import fendetor.web.platform.print.AbstractPrintAction;

public class GenerateOutputService implements AbstractPrintAction.PrintService {

  @Override
  public SuperVO[] getData(String[] oids) throws BusinessException {
    List<OperatingLogVO> rows = new ArrayList<>(Arrays.asList(ServiceLocator.find(IOperatingLog.class).queryByPKs(oids)));
    Arrays.stream(ServiceLocator.find(IFipRelation.class).queryByPKs(oids)).forEach(relation ->
        rows.add(FipBasicRelationVO.convertFromRelationVO(relation).convertToOperatingLogVO()));
    return rows.toArray(new SuperVO[0]);
  }
}
