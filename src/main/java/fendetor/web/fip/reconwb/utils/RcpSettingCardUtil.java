/*
 * Fills in display text on the bill card of a reconciliation setting after it is loaded.
 * afterToCard runs three steps in order. First, the head's source and target system cells take
 * their display from the moduleid cells, and the chosen systems and amount types are written as
 * JSON into the card's user JSON, with amount formula codes translated through ReconAmtUtil. Next,
 * excluded orgs and custom columns are split into source and target cells on the first head row.
 * Last, dimension property paths in body_dim get readable names from the settings service.
 */
package fendetor.web.fip.reconwb.utils;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Comparator;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Objects;

import nc.itf.fip.reconsetting.IReconSettingService;
import nc.pubitf.org.IOrgUnitPubService;
import nc.vo.fip.reconsetting.AggReconSettingVO;
import nc.vo.fip.reconsetting.ReconSettingDefColVO;
import nc.vo.fip.reconsetting.ReconSettingExcludeOrgVO;
import nc.vo.fip.reconsetting.ReconSettingVO;
import nc.vo.fip.reconsysreg.ReconSysDefColVO;
import nc.vo.fip.reconsysreg.ReconSystemCache;
import nc.vo.fip.reconwb.ReconSystemSingleVO;
import nc.vo.ml.MultiLangContext;
import nc.vo.org.OrgVO;
import nc.vo.pub.BusinessException;

import fendetor.commons.collections.CollectionUtils;
import fendetor.commons.collections.MapUtils;
import fendetor.commons.lang.ArrayUtils;
import fendetor.commons.lang.StringUtils;
import fendetor.framework.core.json.IJson;
import fendetor.framework.service.ServiceLocator;
import fendetor.framework.web.json.JsonFactory;
import fendetor.framework.web.ui.model.GridModel;
import fendetor.framework.web.ui.model.row.Cell;
import fendetor.framework.web.ui.model.row.Row;
import fendetor.framework.web.ui.pattern.extbillcard.ExtBillCard;
import fendetor.framework.web.ui.pattern.grid.Grid;

public class RcpSettingCardUtil {

  public static void afterToCard(ExtBillCard card, AggReconSettingVO aggReconSettingVO)
      throws BusinessException {
    setDesOrSrcSystemDisplayAndSysReg(card);
    setExcludesOrgAndDefColIntoCard(card, aggReconSettingVO);
    dealDimProperty(card);
  }

  /** 设置当前语种默认值 */
  public static void setCurrentLang(AggReconSettingVO aggReconSettingVO) throws BusinessException {
    ReconSettingVO settingVO = aggReconSettingVO.getParentVO();
    int currLangIndex = MultiLangContext.getInstance().getCurrentLangSeq();
    String name = settingVO.getName();
    // Language sequence 1 is the plain name field, so only other languages need this copy. With
    // sequence 2 and a blank name2, name2 receives name; a name2 that is already filled is kept.
    if (StringUtils.isNotBlank(name) && currLangIndex != 1) {
      String currentName = (String) settingVO.getAttributeValue("name" + currLangIndex);
      if (StringUtils.isBlank(currentName)) {
        settingVO.setAttributeValue("name" + currLangIndex, name);
      }
    }
  }

  /**
   * 将排除组织和自定义列写入卡片表头
   *
   * @param card 卡片
   * @param reconSettingVO 接口传入VO
   * @throws BusinessException
   */
  public static void setExcludesOrgAndDefColIntoCard(
      ExtBillCard card, AggReconSettingVO reconSettingVO) throws BusinessException {
    // A null VO or a missing head model leaves the card unchanged, but card itself must not be
    // null.
    if (Objects.isNull(reconSettingVO)
        || Objects.isNull(card.getHead())
        || Objects.isNull(card.getHead().getModel())) {
      return;
    }
    GridModel model = card.getHead().getModel();

    List<Row> rows = model.getListRows();
    if (CollectionUtils.isEmpty(rows)) {
      return;
    }

    // Only the first head row receives the four new cells.
    Row row = rows.get(0);

    int currLangIndex = MultiLangContext.getInstance().getCurrentLangSeq();
    List<String> excludeOrgSrc = new ArrayList<>();
    List<String> excludeOrgDes = new ArrayList<>();
    // pkList gathers excluded orgs from both sides so that one service call resolves every name.
    List<String> pkList = new ArrayList<>();

    ReconSettingExcludeOrgVO[] reconSettingExcludeOrgVOs =
        reconSettingVO.getReconSettingExcludeOrgVO();
    if (ArrayUtils.isNotEmpty(reconSettingExcludeOrgVOs)) {
      for (ReconSettingExcludeOrgVO vo : reconSettingExcludeOrgVOs) {
        // An org whose desorgflag is true goes to the target list; any other org goes to the
        // source list.
        if (vo.getDesorgflag()) {
          excludeOrgDes.add(vo.getPk_org());
        } else {
          excludeOrgSrc.add(vo.getPk_org());
        }
        pkList.add(vo.getPk_org());
      }
    }
    // Any org the service does not return keeps its pk as its display text, through the default in
    // getDisplay.
    Map<String, String> displayMap = getOrgNameMap(pkList, currLangIndex);
    Cell<String> des = new Cell<>();
    // Values and displays are comma-joined in the same order, so their positions line up. An empty
    // list gives empty strings.
    des.setValue(String.join(",", excludeOrgDes));
    des.setDisplay(getDisplay(excludeOrgDes, displayMap));
    row.addCell("excludes_des", des);

    Cell<String> src = new Cell<>();
    src.setValue(String.join(",", excludeOrgSrc));
    src.setDisplay(getDisplay(excludeOrgSrc, displayMap));
    row.addCell("excludes_src", src);

    List<String> defColSrc = new ArrayList<>();
    List<String> defColDes = new ArrayList<>();
    List<String> defColSrcDisplay = new ArrayList<>();
    List<String> defColDesDisplay = new ArrayList<>();
    ReconSettingDefColVO[] reconSettingDefColVOs = reconSettingVO.getReconSettingDefColVO();
    if (ArrayUtils.isNotEmpty(reconSettingDefColVOs)) {
      // Columns with no seq get 99, 100 and so on in array order, and the number is written back
      // into the VO. For example, seqs {1, null, 2, null} become {1, 99, 2, 100} and sort to 1, 2,
      // 99, 100.
      int i = 99;
      for (ReconSettingDefColVO vo : reconSettingDefColVOs) {
        if (vo.getSeq() == null) {
          vo.setSeq(i++);
        }
      }
      // Sorting an ordered stream is stable, so columns with equal seq keep their array order.
      ReconSettingDefColVO[] newReconSettingDefColVOs =
          Arrays.stream(reconSettingDefColVOs)
              .sorted(Comparator.comparingInt(ReconSettingDefColVO::getSeq))
              .toArray(ReconSettingDefColVO[]::new);
      ReconSystemCache instance = ReconSystemCache.getInstance();
      for (ReconSettingDefColVO vo : newReconSettingDefColVOs) {
        // defColVO is null when the cache has no entry for the pk. getDefColDisplay then returns
        // null, and Objects.toString falls back to the pk.
        ReconSysDefColVO defColVO = instance.getSysDefColByPk(vo.getPk_defcol());
        if (vo.getDesflag()) {
          defColDes.add(vo.getPk_defcol());
          defColDesDisplay.add(Objects.toString(getDefColDisplay(defColVO, currLangIndex), vo.getPk_defcol()));
        } else {
          defColSrc.add(vo.getPk_defcol());
          defColSrcDisplay.add(Objects.toString(getDefColDisplay(defColVO, currLangIndex), vo.getPk_defcol()));
        }
      }
    }
    Cell<String> defColDesCell = new Cell<>();
    defColDesCell.setValue(String.join(",", defColDes));
    defColDesCell.setDisplay(String.join(",", defColDesDisplay));
    row.addCell("defcol_des", defColDesCell);

    Cell<String> defColSrcCell = new Cell<>();
    defColSrcCell.setValue(String.join(",", defColSrc));
    defColSrcCell.setDisplay(String.join(",", defColSrcDisplay));
    row.addCell("defcol_src", defColSrcCell);
  }

  /**
   * Maps each pk to its name in list order, keeps the pk when no name is known, and joins the
   * results with commas.
   */
  private static String getDisplay(List<String> valueList, Map<String, String> displayMap) {
    List<String> display = new ArrayList<>();
    for (String s : valueList) {
      display.add(displayMap.getOrDefault(s, s));
    }
    return String.join(",", display);
  }

  /**
   * For language sequence 1, or when the name<seq> field is empty, the base name is used. Null is
   * returned only when the VO itself is null.
   */
  private static String getDefColDisplay(ReconSysDefColVO defColVO, int currLangIndex) {
    if (Objects.isNull(defColVO)) {
      return null;
    }
    String display;
    if (currLangIndex == 1) {
      display = defColVO.getName();
    } else {
      display = (String) defColVO.getAttributeValue("name" + currLangIndex);
    }
    if (StringUtils.isEmpty(display)) {
      display = defColVO.getName();
    }
    return display;
  }

  /**
   * Builds a map from pk_org to the localized org name. An empty pkList returns an empty map
   * without calling the service.
   */
  private static Map<String, String> getOrgNameMap(List<String> pkList, int currLangIndex)
      throws BusinessException {
    Map<String, String> displayMap = new HashMap<>();
    if (CollectionUtils.isNotEmpty(pkList)) {
      IOrgUnitPubService orgUnitPubService = ServiceLocator.find(IOrgUnitPubService.class);
      OrgVO[] orgs = orgUnitPubService.getOrgs(pkList.toArray(new String[0]), null);
      if (ArrayUtils.isNotEmpty(orgs)) {
        for (OrgVO org : orgs) {
          String name = org.getName();
          String otherName = (String) org.getAttributeValue("name" + currLangIndex);
          String display;
          if (currLangIndex == 1) {
            display = name;
          } else if (StringUtils.isNotEmpty(otherName)) {
            display = otherName;
          } else {
            display = name;
          }
          displayMap.put(org.getPk_org(), display);
        }
      }
    }
    return displayMap;
  }

  /**
   * For each body_dim row, resolves display names for the source and target property paths. A
   * missing grid or model leaves the card unchanged.
   */
  private static void dealDimProperty(ExtBillCard card) throws BusinessException {
    Grid bodyDimGrid = card.getBody("body_dim");
    if (Objects.isNull(bodyDimGrid) || Objects.isNull(bodyDimGrid.getModel())) {
      return;
    }
    List<Row> rows = bodyDimGrid.getModel().getListRows();
    if (CollectionUtils.isNotEmpty(rows)) {
      for (Row row : rows) {
        setPropertyCell(row.getCell("pk_dim_src.metaid"), row.getCell("dim_src_proppath"));
        setPropertyCell(row.getCell("pk_dim_des.metaid"), row.getCell("dim_des_proppath"));
      }
    }
  }

  /**
   * Skips the row side when either cell or either value is missing. Both values are cast to
   * String.
   */
  private static void setPropertyCell(Cell metaCell, Cell propertyCell) throws BusinessException {
    if (Objects.isNull(metaCell)
        || Objects.isNull(metaCell.getValue())
        || Objects.isNull(propertyCell)
        || Objects.isNull(propertyCell.getValue())) {
      return;
    }

    String metaId = (String) metaCell.getValue();
    String property = (String) propertyCell.getValue();

    // The service is looked up on every call, which means twice per row.
    IReconSettingService service = ServiceLocator.find(IReconSettingService.class);

    // Only the part before the first '#' is sent; a path with no '#' is sent whole. An empty
    // result leaves the existing display in place.
    String name = service.getDimPropertyName(metaId, property.split("#")[0]);
    if (StringUtils.isNotEmpty(name)) {
      propertyCell.setDisplay(name);
    }
  }

  /**
   * Builds a map with up to three entries (des_system, src_system, amtType) and stores it as the
   * card's user JSON, even when the map is empty.
   */
  public static void setDesOrSrcSystemDisplayAndSysReg(ExtBillCard card) {
    Map<String, ReconSystemSingleVO> reconSystemMap = new HashMap<>(2);
    if (Objects.nonNull(card)
        && Objects.nonNull(card.getHead())
        && Objects.nonNull(card.getHead().getModel())) {
      String pk_system_des = null;
      String pk_system_src = null;
      List<Row> rows = card.getHead().getModel().getListRows();
      if (CollectionUtils.isNotEmpty(rows)) {
        Map<String, Cell> values = rows.get(0).getValues();
        if (MapUtils.isNotEmpty(values)) {
          Cell desSystemCell = values.get("pk_system_des");
          Cell desSystemNameCell = values.get("pk_system_des.moduleid");
          // A side is used only when its pk cell has a value and its moduleid cell has a non-empty
          // display. That display is then copied onto the pk cell.
          if (Objects.nonNull(desSystemCell)
              && Objects.nonNull(desSystemNameCell)
              && Objects.nonNull(desSystemCell.getValue())
              && StringUtils.isNotEmpty(desSystemNameCell.getDisplay())) {
            desSystemCell.setDisplay(desSystemNameCell.getDisplay());
            reconSystemMap.put(
                "des_system",
                ReconSystemUtil.getReconSystem(
                    (String) desSystemCell.getValue(), "N", null));
            pk_system_des = (String) desSystemCell.getValue();
          }
          Cell srcSystemCell = values.get("pk_system_src");
          Cell srcSystemNameCell = values.get("pk_system_src.moduleid");
          if (Objects.nonNull(srcSystemCell)
              && Objects.nonNull(srcSystemNameCell)
              && Objects.nonNull(srcSystemCell.getValue())
              && StringUtils.isNotEmpty(srcSystemNameCell.getDisplay())) {
            srcSystemCell.setDisplay(srcSystemNameCell.getDisplay());
            reconSystemMap.put(
                "src_system",
                ReconSystemUtil.getReconSystem(
                    (String) srcSystemCell.getValue(), "Y", null));
            pk_system_src = (String) srcSystemCell.getValue();
          }
          // The amount type list needs both a source and a target system, so it is added only when
          // both pks were found above.
          if (StringUtils.isNotEmpty(pk_system_src) && StringUtils.isNotEmpty(pk_system_des)) {
            reconSystemMap.put(
                "amtType",
                ReconSystemUtil.getReconSystemOnlyAmtTypeList(
                    pk_system_src, "Y", pk_system_des));
          }
        }
      }
      // 翻译对账金额与比较规则中的编码
      if (Objects.nonNull(card.getBody("amounttype_table"))
          && Objects.nonNull(card.getBody("amounttype_table").getModel())) {

        // Each formula is translated with the pk of its own side. If that side was not found, the
        // pk is null and formulaTranslator returns the formula unchanged.
        Row[] amtRows = card.getBody("amounttype_table").getModel().getRows();
        if (ArrayUtils.isNotEmpty(amtRows)) {
          for (Row row : amtRows) {
            // Each amount row is expected to carry both the formula_des and formula_src cells.
            Cell descell = row.getCell("formula_des");
            String formula_des = (String) descell.getValue();
            if (!StringUtils.isEmpty(formula_des)) {
              String display_des = ReconAmtUtil.formulaTranslator(formula_des, pk_system_des);
              descell.setDisplay(display_des);
            }
            Cell srccell = row.getCell("formula_src");
            String formula_src = (String) srccell.getValue();
            if (!StringUtils.isEmpty(formula_src)) {
              String display_src = ReconAmtUtil.formulaTranslator(formula_src, pk_system_src);
              srccell.setDisplay(display_src);
            }
          }
        }
      }
    }
    IJson json = JsonFactory.create();
    card.setUserjson(json.toJson(reconSystemMap));
  }
}
