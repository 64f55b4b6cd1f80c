/*
 * Holds fixed, in-code lookup tables that pair Chinese labels with string ids for category and
 * filter lists. Most builders return a new list on every call. The university list and the four
 * filter tables are public static lists that callers read directly, so they are shared. In the
 * filter tables one index selects a top tab, its type id, and its name and id sub-lists. The first
 * four subject groups from buildPaintingSubjectGroups follow that same top-index order.
 */
package com.syrovio.service;

import com.syrovio.activity.R;
import com.syrovio.bean.ArtFeatureBean;
import com.syrovio.entity.ClassifyEntity;
import com.syrovio.entity.MySection;
import com.syrovio.entity.Sift;

import java.util.ArrayList;
import java.util.List;

/**
 * Tabelas locais de categorias: universidades, cenas, tipos de obra,
 * seções de classificação, filtros e características (cor, estilo, ocasião).
 */
public class ArtCategoryData {
    /**
     * The class has only static members, so the private constructor stops any instance from being
     * made outside it.
     */
    private ArtCategoryData() {}

    /**
     * Lista de universidades, preenchida uma vez, sem o espaço inicial da divisão por vírgula.
     */
    public static List<String> loadUniversityNames() {
        // Splitting on the comma alone leaves a leading space on every piece, as in " 北京大学", which
        // the loop below trims. The array is rebuilt and split on each call, even when the list is
        // already filled.
        String[] raw = " 安徽大学, 北京大学, 北京服装学院, 北京工业大学, 北京航空航天大学, 北京化工大学, 北京交通大学, 北京科技大学, 北京理工大学, 北京林业大学, 北京师范大学, 北京体育大学, 北京外国语大学, 北京邮电大学, 北京中医药大学, 重庆大学, 大连海事大学, 大连理工大学, 第二军医大学, 第四军医大学, 电子科技大学, 东北大学, 东北林业大学, 东北农业大学, 东北师范大学, 东华大学, 东南大学, 对外经济贸易大学, 福州大学, 复旦大学, 广西大学, 广西艺术学院, 广州美术学院, 贵州大学, 国防科学技术大学, 哈尔滨工程大学, 哈尔滨工业大学, 海南大学, 合肥工业大学, 河北工业大学, 河海大学, 湖北美术学院, 湖南大学, 湖南师范大学, 华北电力大学, 华北电力大学, 华东理工大学, 华东师范大学, 华南理工大学, 华南师范大学, 华中科技大学, 华中农业大学, 华中师范大学, 吉林大学, 暨南大学, 江南大学, 解放军艺术学院, 景德镇陶瓷学院, 兰州大学, 辽宁大学, 鲁迅美术学院, 南昌大学, 南京大学, 南京航空航天大学, 南京理工大学, 南京农业大学, 南京师范大学, 南京艺术学院, 南开大学, 内蒙古大学, 宁夏大学, 青海大学, 清华大学, 厦门大学, 山东大学, 山东工艺美术学院, 山东艺术学院, 陕西师范大学, 上海财经大学, 上海大学, 上海交通大学, 上海视觉艺术学院, 上海外国语大学, 石河子大学, 四川大学, 四川美术学院, 四川农业大学, 苏州大学, 太原理工大学, 天津大学, 天津工业大学, 天津美术学院, 天津医科大学, 同济大学, 武汉大学, 武汉理工大学, 西安电子科技大学, 西安交通大学, 西安美术学院, 西北大学, 西北工业大学, 西北农林科技大学, 西藏大学, 西南财经大学, 西南大学, 西南交通大学, 新疆大学, 新疆艺术学院, 延边大学, 云南大学, 云南艺术学院, 长安大学, 浙江大学, 郑州大学, 中国传媒大学, 中国地质大学, 中国地质大学, 中国海洋大学, 中国科学技术大学, 中国矿业大学, 中国矿业大学, 中国美术学院, 中国农业大学, 中国人民大学, 中国石油大学, 中国石油大学, 中国药科大学, 中国政法大学, 中南财经政法大学, 中南大学, 中山大学, 中央财经大学, 中央美术学院, 中央民族大学, 中央音乐学院, 其他".split(",");
        // The list fills only while it is empty, so the first call loads every piece and later
        // calls return it unchanged. Names that occur twice in the string are added twice, since
        // nothing removes duplicates.
        if (universityNames.isEmpty()) for (String s : raw) universityNames.add(s.trim());
        // Returns the shared static list itself, so a change made by one caller is seen by every
        // later caller and by readers of universityNames.
        return universityNames;
    }

    /** Categorias de cena (bancos, hotéis etc.). */
    public static ArrayList<ClassifyEntity> buildSceneCategories() {
        // Each call puts a new list in the static field, so lists returned earlier stay separate
        // from it. The field is null until the first call.
        sceneCategories = new ArrayList<>();
        // Each entry pairs a label with an id string. The list order follows the add calls, not
        // the numeric ids.
        sceneCategories.add(new ClassifyEntity("银行", "629"));
        sceneCategories.add(new ClassifyEntity("酒店", "643"));
        sceneCategories.add(new ClassifyEntity("办公", "621"));
        sceneCategories.add(new ClassifyEntity("政府", "639"));
        sceneCategories.add(new ClassifyEntity("餐厅", "623"));
        sceneCategories.add(new ClassifyEntity("家居", "633"));
        sceneCategories.add(new ClassifyEntity("会所", "641"));
        sceneCategories.add(new ClassifyEntity("咖啡厅", "622"));
        return sceneCategories;
    }

    /** Tipos principais de obra: óleo, pintura chinesa e caligrafia. */
    public static ArrayList<ClassifyEntity> buildPaintingCategories() {
        // The ids "1", "2" and "5" are the same type ids that typeIds holds at indices 1 to 3 and
        // that buildClassifySections passes under the 油画, 国画 and 书法 headers.
        paintingCategories = new ArrayList<>();
        paintingCategories.add(new ClassifyEntity("油画", "1"));
        paintingCategories.add(new ClassifyEntity("国画", "2"));
        paintingCategories.add(new ClassifyEntity("书法", "5"));
        return paintingCategories;
    }

    /**
     * Outer index k matches topTabs index k: group 0 holds only 全部 with id "0", and for k from 1
     * to 3 every id in group k also appears in idGroups.get(k). For example, 山水 is "603" in both
     * group 2 and idGroups.get(2). Like the other builders, it replaces the static field on each
     * call.
     */
    public static ArrayList<ArrayList<ClassifyEntity>> buildPaintingSubjectGroups() {
        paintingSubjectGroups = new ArrayList<>();

        ArrayList<ClassifyEntity> group0 = new ArrayList<>();
        group0.add(new ClassifyEntity("全部", "0"));
        paintingSubjectGroups.add(group0);

        ArrayList<ClassifyEntity> group1 = new ArrayList<>();
        // This order differs from the 油画 filter names, and the 散物 entry with id "5" from
        // idGroups.get(1) is absent here.
        group1.add(new ClassifyEntity("人物", "1"));
        group1.add(new ClassifyEntity("肖像", "10"));
        group1.add(new ClassifyEntity("风景", "7"));
        group1.add(new ClassifyEntity("当代", "617"));
        group1.add(new ClassifyEntity("抽象", "20"));
        group1.add(new ClassifyEntity("静物", "9"));
        paintingSubjectGroups.add(group1);

        ArrayList<ClassifyEntity> group2 = new ArrayList<>();
        group2.add(new ClassifyEntity("人物", "602"));
        group2.add(new ClassifyEntity("山水", "603"));
        group2.add(new ClassifyEntity("花鸟", "604"));
        group2.add(new ClassifyEntity("写意", "605"));
        group2.add(new ClassifyEntity("工笔", "606"));
        paintingSubjectGroups.add(group2);

        ArrayList<ClassifyEntity> group3 = new ArrayList<>();
        group3.add(new ClassifyEntity("行书", "607"));
        group3.add(new ClassifyEntity("楷书", "608"));
        group3.add(new ClassifyEntity("草书", "609"));
        group3.add(new ClassifyEntity("小篆", "610"));
        group3.add(new ClassifyEntity("篆刻", "611"));
        paintingSubjectGroups.add(group3);

        return paintingSubjectGroups;
    }

    /**
     * universityNames starts as an empty list rather than null, and the emptiness check in
     * loadUniversityNames depends on that. The other three fields stay null until their builders
     * run.
     */
    public static ArrayList<String> universityNames = new ArrayList<>();
    public static ArrayList<ClassifyEntity> sceneCategories;
    public static ArrayList<ClassifyEntity> paintingCategories;
    public static ArrayList<ArrayList<ClassifyEntity>> paintingSubjectGroups;

    /** Seções de classificação com cabeçalhos e itens com ícone. */
    public static List<MySection> buildClassifySections() {
        // A new flat list is built on each call. Each header row is followed by its items, so a
        // header's group runs until the next header.
        List<MySection> list = new ArrayList<>();
        list.add(new MySection(true, "油画", true));
        // The third Sift string repeats the header's type id ("1" under 油画, "2" under 国画, "5"
        // under 书法). The fourth is a second id for that item.
        list.add(new MySection(new Sift(R.drawable.classify_xiaoxiang, "肖像", "1", "4")));
        list.add(new MySection(new Sift(R.drawable.classify_jingwu, "静物", "1", "5")));
        list.add(new MySection(new Sift(R.drawable.classify_fengjing, "风景", "1", "6")));
        list.add(new MySection(new Sift(R.drawable.classify_chouxiang, "抽象", "1", "11")));

        list.add(new MySection(true, "国画", true));
        list.add(new MySection(new Sift(R.drawable.classify_renwu, "人物", "2", "3")));
        list.add(new MySection(new Sift(R.drawable.classify_huaniao, "花鸟", "2", "2")));
        list.add(new MySection(new Sift(R.drawable.classify_shanshui, "山水", "2", "1")));
        list.add(new MySection(new Sift(R.drawable.classify_gongbi, "工笔", "2", "606")));

        list.add(new MySection(true, "书法", true));
        list.add(new MySection(new Sift(R.drawable.classify_xingshu, "行书", "5", "12")));
        list.add(new MySection(new Sift(R.drawable.classify_kaishu, "楷书", "5", "13")));
        list.add(new MySection(new Sift(R.drawable.classify_caoshu, "草书", "5", "14")));
        list.add(new MySection(new Sift(R.drawable.classify_xiaozhuan, "小篆", "5", "15")));

        list.add(new MySection(true, "杂项", true));
        // Under 杂项 the fourth argument is empty for every item, and each item carries its own type
        // id instead of one shared header id.
        list.add(new MySection(new Sift(R.drawable.classify_shuicai, "水彩", "8", "")));
        list.add(new MySection(new Sift(R.drawable.classify_banhua, "版画", "4", "")));
        list.add(new MySection(new Sift(R.drawable.classify_diaoke, "雕刻", "5", "")));
        list.add(new MySection(new Sift(R.drawable.classify_taoyi, "陶艺", "10", "")));
        return list;
    }

    /**
     * These four lists are parallel. For a top index i, topTabs.get(i), typeIds.get(i),
     * nameGroups.get(i) and idGroups.get(i) belong together, and within a group names.get(j) pairs
     * with ids.get(j).
     */
    public static ArrayList<String> topTabs = new ArrayList<>();
    public static ArrayList<String> typeIds = new ArrayList<>();
    public static ArrayList<ArrayList<String>> nameGroups = new ArrayList<>();
    public static ArrayList<ArrayList<String>> idGroups = new ArrayList<>();

    /** Preenche as tabelas de filtro (abas, ids de tipo, nomes e ids por aba). */
    public static void initFilterTables() {
        // Top tabs and their type ids
        topTabs.add("全部");
        // The lists are only appended to, never cleared, so this method must run once. A second
        // call would add a second copy of every tab and group, and the indices past the first five
        // would no longer pair with the first ones.
        topTabs.add("油画");
        topTabs.add("国画");
        topTabs.add("书法");
        topTabs.add("杂项");

        // Index 0, 全部, has an empty type id, while the other tabs carry non-empty ids such as "2"
        // for 国画.
        typeIds.add("");
        typeIds.add("1");
        typeIds.add("2");
        typeIds.add("5");
        typeIds.add("44");

        // Top 0
        ArrayList<String> tabs0Names = new ArrayList<>();
        tabs0Names.add("全部");
        nameGroups.add(tabs0Names);

        ArrayList<String> tabs0Ids = new ArrayList<>();
        tabs0Ids.add("");
        idGroups.add(tabs0Ids);

        // Top 1 — 油画
        ArrayList<String> tabs1Names = new ArrayList<>();
        // Every sub-group after group 0 starts with 不限, paired with an empty id at index 0. For
        // example, tab 2 picks typeIds "2", and its index 2, 山水, picks id "603".
        tabs1Names.add("不限");
        tabs1Names.add("人物");
        tabs1Names.add("散物");
        tabs1Names.add("风景");
        tabs1Names.add("静物");
        tabs1Names.add("肖像");
        tabs1Names.add("抽象");
        tabs1Names.add("当代");
        nameGroups.add(tabs1Names);

        // Each id list must match its name list in length and order. Here 8 names pair with 8 ids,
        // so 肖像 at index 5 maps to "10".
        ArrayList<String> tabs1Ids = new ArrayList<>();
        tabs1Ids.add("");
        tabs1Ids.add("1");
        tabs1Ids.add("5");
        tabs1Ids.add("7");
        tabs1Ids.add("9");
        tabs1Ids.add("10");
        tabs1Ids.add("20");
        tabs1Ids.add("617");
        idGroups.add(tabs1Ids);

        // Top 2 — 国画
        ArrayList<String> tabs2Names = new ArrayList<>();
        tabs2Names.add("不限");
        tabs2Names.add("人物");
        tabs2Names.add("山水");
        tabs2Names.add("花鸟");
        tabs2Names.add("写意");
        tabs2Names.add("工笔");
        nameGroups.add(tabs2Names);

        ArrayList<String> tabs2Ids = new ArrayList<>();
        tabs2Ids.add("");
        tabs2Ids.add("602");
        tabs2Ids.add("603");
        tabs2Ids.add("604");
        tabs2Ids.add("605");
        tabs2Ids.add("606");
        idGroups.add(tabs2Ids);

        // Top 3 — 书法
        ArrayList<String> tabs3Names = new ArrayList<>();
        tabs3Names.add("不限");
        tabs3Names.add("行书");
        tabs3Names.add("楷书");
        tabs3Names.add("草书");
        tabs3Names.add("小篆");
        tabs3Names.add("篆刻");
        nameGroups.add(tabs3Names);

        ArrayList<String> tabs3Ids = new ArrayList<>();
        tabs3Ids.add("");
        tabs3Ids.add("607");
        tabs3Ids.add("608");
        tabs3Ids.add("609");
        tabs3Ids.add("610");
        tabs3Ids.add("611");
        idGroups.add(tabs3Ids);

        // Top 4 — 杂项
        ArrayList<String> tabs4Names = new ArrayList<>();
        tabs4Names.add("不限");
        tabs4Names.add("水彩");
        tabs4Names.add("版画");
        tabs4Names.add("雕塑");
        tabs4Names.add("陶艺");
        tabs4Names.add("其他");
        nameGroups.add(tabs4Names);

        // The 杂项 ids run from "612" to "616" in the same order as the names 水彩 through 其他, after
        // the empty id for 不限.
        ArrayList<String> tabs4Ids = new ArrayList<>();
        tabs4Ids.add("");
        tabs4Ids.add("612");
        tabs4Ids.add("613");
        tabs4Ids.add("614");
        tabs4Ids.add("615");
        tabs4Ids.add("616");
        idGroups.add(tabs4Ids);
    }

    /** Características de cor. */
    public static ArrayList<ArtFeatureBean> buildColorFeatures() {
        // A new list is built on each call. The ids count up from "1" to "15" in add order, so 红色
        // is "9".
        ArrayList<ArtFeatureBean> list = new ArrayList<>();
        list.add(new ArtFeatureBean("暖色", "1"));
        list.add(new ArtFeatureBean("冷色", "2"));
        list.add(new ArtFeatureBean("中性色", "3"));
        list.add(new ArtFeatureBean("金色", "4"));
        list.add(new ArtFeatureBean("棕色", "5"));
        list.add(new ArtFeatureBean("黑色", "6"));
        list.add(new ArtFeatureBean("白色", "7"));
        list.add(new ArtFeatureBean("灰色", "8"));
        list.add(new ArtFeatureBean("红色", "9"));
        list.add(new ArtFeatureBean("橙色", "10"));
        list.add(new ArtFeatureBean("黄色", "11"));
        list.add(new ArtFeatureBean("绿色", "12"));
        list.add(new ArtFeatureBean("蓝色", "13"));
        list.add(new ArtFeatureBean("紫色", "14"));
        list.add(new ArtFeatureBean("粉色", "15"));
        return list;
    }

    /**
     * The style ids run from "1" to "9" in add order, in a new list on each call.
     */
    public static ArrayList<ArtFeatureBean> buildStyleFeatures() {
        ArrayList<ArtFeatureBean> list = new ArrayList<>();
        list.add(new ArtFeatureBean("欧式", "1"));
        list.add(new ArtFeatureBean("中式", "2"));
        list.add(new ArtFeatureBean("日式", "3"));
        list.add(new ArtFeatureBean("美式", "4"));
        list.add(new ArtFeatureBean("东南亚", "5"));
        list.add(new ArtFeatureBean("地中海", "6"));
        list.add(new ArtFeatureBean("工业", "7"));
        list.add(new ArtFeatureBean("田园", "8"));
        list.add(new ArtFeatureBean("现代", "9"));
        return list;
    }

    /**
     * The occasion ids run from "1" to "8" in add order, in a new list on each call. They are
     * separate from the color and style ids, which reuse the same numbers.
     */
    public static ArrayList<ArtFeatureBean> buildOccasionFeatures() {
        ArrayList<ArtFeatureBean> list = new ArrayList<>();
        list.add(new ArtFeatureBean("店铺开业", "1"));
        list.add(new ArtFeatureBean("办公装饰", "2"));
        list.add(new ArtFeatureBean("娱乐会所", "3"));
        list.add(new ArtFeatureBean("乔迁新居", "4"));
        list.add(new ArtFeatureBean("职位升迁", "5"));
        list.add(new ArtFeatureBean("结婚生子", "6"));
        list.add(new ArtFeatureBean("长辈祝寿", "7"));
        list.add(new ArtFeatureBean("入学礼物", "8"));
        return list;
    }
}
