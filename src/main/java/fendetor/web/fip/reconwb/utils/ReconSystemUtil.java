/*
 * Looks up registered reconciliation systems in ReconSystemCache by module and side, and turns
 * each one into a ReconSystemSingleVO that holds the system's header fields and its amount types.
 * Public lookups find systems through getAggReconSystems (by module) or through the cache by
 * primary key, then build the result in toSingleVO. isSide decides which side both systems and
 * amount types belong to. An optional opposite-side system narrows the amount types to the codes
 * both share.
 */
package fendetor.web.fip.reconwb.utils;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import nc.vo.fip.reconsysreg.AggReconSystemVO;
import nc.vo.fip.reconsysreg.ReconSysAmntTypeVO;
import nc.vo.fip.reconsysreg.ReconSystemCache;
import nc.vo.fip.reconsysreg.ReconSystemVO;
import nc.vo.fip.reconwb.ReconSystemSingleVO;

/**
 * 对账系统工具：模块注册的对账系统（源方或目标方）及其金额类型
 */
public class ReconSystemUtil {

  /**
   * 模块在该方的对账系统，不带金额类型；没有注册时返回null
   */
  public static ReconSystemSingleVO getOnlyReconSystem(String moduleId, String isSrc) {
    // When a module has several systems on this side, the first one in cache order is returned,
    // and its amount type list is then dropped.
    ReconSystemSingleVO[] systems = getReconSystemVOs(new String[] {moduleId}, isSrc);
    if (systems.length == 0) {
      return null;
    }
    systems[0].setAmttypes(null);
    return systems[0];
  }

  /**
   * 各模块的对账系统，不带金额类型；isSrc与模块逐个对应，只给一个时各模块共用
   */
  public static List<ReconSystemSingleVO> getOnlyReconSystem(String[] moduleIds, String[] isSrc) {
    List<ReconSystemSingleVO> systems = new ArrayList<>();
    for (int i = 0; moduleIds != null && i < moduleIds.length; i++) {
      // isSrc must hold at least one entry. Index i uses entry i, or the last entry once i runs
      // past it, so three modules with {"Y","N"} give the third module "N". Unregistered modules
      // are skipped, so the list can be shorter than moduleIds.
      ReconSystemSingleVO system = getOnlyReconSystem(moduleIds[i], isSrc[Math.min(i, isSrc.length - 1)]);
      if (system != null) {
        systems.add(system);
      }
    }
    return systems;
  }

  /**
   * 各模块在该方的对账系统及其金额类型，以模块为键；给出另一方模块时，只带与其对账系统相通的金额类型
   */
  public static Map<String, ReconSystemSingleVO> getReconSystemsWithAmtTypeMap(String[] moduleIds, String isSrc,
      String otherModuleId) {
    AggReconSystemVO other = null;
    if (otherModuleId != null && !otherModuleId.isEmpty()) {
      // The opposite side is "N" only when isSrc is "Y"; any other value, including null, looks up
      // the other module as "Y". Only the first system found is used, and finding none leaves the
      // amount types unfiltered.
      List<AggReconSystemVO> others = getAggReconSystems(new String[] {otherModuleId}, "Y".equals(isSrc) ? "N" : "Y");
      other = others.isEmpty() ? null : others.get(0);
    }
    Map<String, ReconSystemSingleVO> systems = new LinkedHashMap<>();
    for (AggReconSystemVO agg : getAggReconSystems(moduleIds, isSrc)) {
      // Keyed by module id, so when a module has several systems on this side, the last one wins
      // but keeps the map position of the first.
      systems.put(agg.getParentVO().getModuleid(), toSingleVO(agg, isSrc, other));
    }
    return systems;
  }

  /**
   * 各模块在该方的对账系统及其全部金额类型
   */
  public static ReconSystemSingleVO[] getReconSystemVOs(String[] moduleIds, String isSrc) {
    List<ReconSystemSingleVO> systems = new ArrayList<>();
    for (AggReconSystemVO agg : getAggReconSystems(moduleIds, isSrc)) {
      systems.add(toSingleVO(agg, isSrc, null));
    }
    return systems.toArray(new ReconSystemSingleVO[0]);
  }

  /**
   * 一个对账系统及其金额类型；给出另一方系统时，只带与其相通的金额类型
   */
  public static ReconSystemSingleVO getReconSystem(String pk_reconsystem, String isSrc, String otherPk) {
    ReconSystemCache cache = ReconSystemCache.getInstance();
    AggReconSystemVO agg = cache.getAggReconSystemByPK(pk_reconsystem);
    // An otherPk that is null and one that is missing from the cache both leave the amount types
    // unfiltered.
    return agg == null ? null : toSingleVO(agg, isSrc, otherPk == null ? null : cache.getAggReconSystemByPK(otherPk));
  }

  /**
   * 只带金额类型（不带系统）：对账系统与另一方系统相通的金额类型
   */
  public static ReconSystemSingleVO getReconSystemOnlyAmtTypeList(String pk_reconsystem, String isSrc, String otherPk) {
    ReconSystemSingleVO system = getReconSystem(pk_reconsystem, isSrc, otherPk);
    if (system != null) {
      system.setReconsystem(null);
    }
    return system;
  }

  private static List<AggReconSystemVO> getAggReconSystems(String[] moduleIds, String isSrc) {
    // A null module array matches nothing, so the result is empty; matches keep the cache's
    // iteration order.
    List<String> modules = moduleIds == null ? new ArrayList<>() : Arrays.asList(moduleIds);
    List<AggReconSystemVO> systems = new ArrayList<>();
    for (AggReconSystemVO agg : ReconSystemCache.getInstance().getAggReconSystems()) {
      ReconSystemVO system = agg.getParentVO();
      if (modules.contains(system.getModuleid()) && isSide(system.getSrcflag(), system.getDesflag(), isSrc)) {
        systems.add(agg);
      }
    }
    return systems;
  }

  /**
   * 该方的金额类型；另一方系统不为空时，只留另一方（对方一侧）也有其编码的
   */
  private static ReconSystemSingleVO toSingleVO(AggReconSystemVO agg, String isSrc, AggReconSystemVO other) {
    ReconSystemVO system = agg.getParentVO();
    ReconSystemSingleVO.SingleSystemVO single = new ReconSystemSingleVO.SingleSystemVO();
    single.setPk_reconsystem(system.getPk_reconsystem());
    single.setModuleid(system.getModuleid());
    single.setName(system.getName());
    single.setOrgref(system.getOrgref());
    single.setOrgtype(system.getOrgtype());
    // Collects the codes the other system offers on the opposite side. For example, if this side
    // has A, B, C and the other has B, C, D there, B and C are kept.
    List<String> otherCodes = new ArrayList<>();
    if (other != null) {
      String otherSide = "Y".equals(isSrc) ? "N" : "Y";
      for (ReconSysAmntTypeVO amtType : other.getAmntTypes()) {
        if (isSide(amtType.getSrcflag(), amtType.getDesflag(), otherSide)) {
          otherCodes.add(amtType.getCode());
        }
      }
    }
    List<ReconSysAmntTypeVO> amtTypes = new ArrayList<>();
    for (ReconSysAmntTypeVO amtType : agg.getAmntTypes()) {
      // Once another system is given, its code list filters even when it is empty, which leaves no
      // amount types; a null other keeps every type on this side.
      if (isSide(amtType.getSrcflag(), amtType.getDesflag(), isSrc) && (other == null || otherCodes.contains(amtType.getCode()))) {
        amtTypes.add(amtType);
      }
    }
    ReconSystemSingleVO vo = new ReconSystemSingleVO();
    vo.setReconsystem(single);
    vo.setAmttypes(amtTypes);
    return vo;
  }

  /**
   * "Y" matches srcflag "Y" and "N" matches desflag "Y"; any other isSrc, including null, matches
   * everything.
   */
  private static boolean isSide(String srcflag, String desflag, String isSrc) {
    if ("Y".equals(isSrc)) {
      return "Y".equals(srcflag);
    }
    return !"N".equals(isSrc) || "Y".equals(desflag);
  }
}
