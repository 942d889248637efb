// Stand-in for FIP's operating log, as the query requests carry it.
package nc.vo.fip.operatinglogs;

import nc.vo.pub.SuperVO;

public class OperatingLogVO extends SuperVO {
}
