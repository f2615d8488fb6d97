/*
 * Builds one DAO for each of 29 tables on a single SQLiteDatabase and keeps them for the life of
 * the session. The constructor takes a config map keyed by DAO class and clones each entry. It
 * gives each clone an identity scope of the requested type, builds the DAO from that clone and
 * this session, then registers the DAO under its entity class on the greenDAO base session.
 * Callers fetch DAOs through the getters. clear() reaches the same config objects the DAOs were
 * built from and empties their identity scopes. All fields are final, so nothing is added or
 * replaced after construction.
 */
package com.oblenor.android.lorrevo.greenDao;

import android.database.sqlite.SQLiteDatabase;
import de.greenrobot.dao.AbstractDao;
import de.greenrobot.dao.AbstractDaoSession;
import de.greenrobot.dao.identityscope.IdentityScopeType;
import de.greenrobot.dao.internal.DaoConfig;


import java.util.Map;

/**
 * Session type paired with the generated DAOs: each DAO here is built with this session, and the
 * base class's entity-to-DAO registry is filled only in the constructor. One instance ties all 29
 * DAOs to one database handle and one identity scope type, and each getter hands out the same DAO
 * for as long as the session lives.
 */
public class DaoSession extends AbstractDaoSession {

    /**
     * One config per DAO, each obtained from clone() on the caller's map entry. Each is handed to
     * its DAO and is also the object clear() later empties, so a config field and its DAO work
     * against one identity scope.
     */
    private final DaoConfig productRankListDaoConfig;
    private final DaoConfig alsoLikeDaoConfig;
    private final DaoConfig baseProductDaoConfig;
    private final DaoConfig brandStructureDaoConfig;
    private final DaoConfig catStructureDaoConfig;
    private final DaoConfig brandMapToProductDaoConfig;
    private final DaoConfig catMapToProductDaoConfig;
    private final DaoConfig allProductDetailDaoConfig;
    private final DaoConfig zh_TWDaoConfig;
    private final DaoConfig zh_CNDaoConfig;
    private final DaoConfig en_USDaoConfig;
    private final DaoConfig prod_img_urlDaoConfig;
    private final DaoConfig brandDetailDaoConfig;
    private final DaoConfig catDetailDaoConfig;
    private final DaoConfig tWLangPackDaoConfig;
    private final DaoConfig uSLangPackDaoConfig;
    private final DaoConfig cNLangPackDaoConfig;
    private final DaoConfig imgURLDaoConfig;
    private final DaoConfig priceDetailDaoConfig;
    private final DaoConfig hotProductDaoConfig;
    private final DaoConfig topProductDaoConfig;
    private final DaoConfig newProductDaoConfig;
    private final DaoConfig cAdDaoConfig;
    private final DaoConfig cAdProductDisplayListDaoConfig;
    private final DaoConfig cAdCatDisplayListDaoConfig;
    private final DaoConfig cAdBrandDisplayListDaoConfig;
    private final DaoConfig cAdProductLinkListDaoConfig;
    private final DaoConfig cAdBrandLinkListDaoConfig;
    private final DaoConfig userAddressDaoConfig;

    /**
     * One DAO per config above, in the same order; each is created once in the constructor, and
     * the getters return that same instance on every call.
     */
    private final ProductRankListDao productRankListDao;
    private final AlsoLikeDao alsoLikeDao;
    private final BaseProductDao baseProductDao;
    private final BrandStructureDao brandStructureDao;
    private final CatStructureDao catStructureDao;
    private final BrandMapToProductDao brandMapToProductDao;
    private final CatMapToProductDao catMapToProductDao;
    private final AllProductDetailDao allProductDetailDao;
    private final Zh_TWDao zh_TWDao;
    private final Zh_CNDao zh_CNDao;
    private final En_USDao en_USDao;
    private final Prod_img_urlDao prod_img_urlDao;
    private final BrandDetailDao brandDetailDao;
    private final CatDetailDao catDetailDao;
    private final TWLangPackDao tWLangPackDao;
    private final USLangPackDao uSLangPackDao;
    private final CNLangPackDao cNLangPackDao;
    private final ImgURLDao imgURLDao;
    private final PriceDetailDao priceDetailDao;
    private final HotProductDao hotProductDao;
    private final TopProductDao topProductDao;
    private final NewProductDao newProductDao;
    private final CAdDao cAdDao;
    private final CAdProductDisplayListDao cAdProductDisplayListDao;
    private final CAdCatDisplayListDao cAdCatDisplayListDao;
    private final CAdBrandDisplayListDao cAdBrandDisplayListDao;
    private final CAdProductLinkListDao cAdProductLinkListDao;
    private final CAdBrandLinkListDao cAdBrandLinkListDao;
    private final UserAddressDao userAddressDao;

    /**
     * Requires daoConfigMap to hold an entry for each of the 29 DAO classes, keyed by the DAO
     * class rather than the entity class. A missing key makes get() return null, and the chained
     * clone() then throws NullPointerException before any DAO exists. The same identityScopeType
     * is applied to all 29 tables, so one session cannot use a different scope kind per table.
     */
    public DaoSession(SQLiteDatabase db, IdentityScopeType identityScopeType, Map<Class<? extends AbstractDao<?, ?>>,
            DaoConfig> daoConfigMap) {
        // The database goes to the base session as the first statement; the DAOs created below
        // receive this session, not the database itself.
        super(db);

        // Each block stores the clone() result and then applies identityScopeType to that stored
        // object. All blocks run before any DAO is created, so every DAO gets a config that
        // already carries the setting.
        productRankListDaoConfig = daoConfigMap.get(ProductRankListDao.class).clone();
        productRankListDaoConfig.initIdentityScope(identityScopeType);

        // Blocks follow the field order, but that order carries no meaning: each block reads only
        // its own map entry and writes only its own field.
        alsoLikeDaoConfig = daoConfigMap.get(AlsoLikeDao.class).clone();
        alsoLikeDaoConfig.initIdentityScope(identityScopeType);

        baseProductDaoConfig = daoConfigMap.get(BaseProductDao.class).clone();
        baseProductDaoConfig.initIdentityScope(identityScopeType);

        brandStructureDaoConfig = daoConfigMap.get(BrandStructureDao.class).clone();
        brandStructureDaoConfig.initIdentityScope(identityScopeType);

        catStructureDaoConfig = daoConfigMap.get(CatStructureDao.class).clone();
        catStructureDaoConfig.initIdentityScope(identityScopeType);

        brandMapToProductDaoConfig = daoConfigMap.get(BrandMapToProductDao.class).clone();
        brandMapToProductDaoConfig.initIdentityScope(identityScopeType);

        catMapToProductDaoConfig = daoConfigMap.get(CatMapToProductDao.class).clone();
        catMapToProductDaoConfig.initIdentityScope(identityScopeType);

        allProductDetailDaoConfig = daoConfigMap.get(AllProductDetailDao.class).clone();
        allProductDetailDaoConfig.initIdentityScope(identityScopeType);

        zh_TWDaoConfig = daoConfigMap.get(Zh_TWDao.class).clone();
        zh_TWDaoConfig.initIdentityScope(identityScopeType);

        zh_CNDaoConfig = daoConfigMap.get(Zh_CNDao.class).clone();
        zh_CNDaoConfig.initIdentityScope(identityScopeType);

        en_USDaoConfig = daoConfigMap.get(En_USDao.class).clone();
        en_USDaoConfig.initIdentityScope(identityScopeType);

        prod_img_urlDaoConfig = daoConfigMap.get(Prod_img_urlDao.class).clone();
        prod_img_urlDaoConfig.initIdentityScope(identityScopeType);

        brandDetailDaoConfig = daoConfigMap.get(BrandDetailDao.class).clone();
        brandDetailDaoConfig.initIdentityScope(identityScopeType);

        catDetailDaoConfig = daoConfigMap.get(CatDetailDao.class).clone();
        catDetailDaoConfig.initIdentityScope(identityScopeType);

        tWLangPackDaoConfig = daoConfigMap.get(TWLangPackDao.class).clone();
        tWLangPackDaoConfig.initIdentityScope(identityScopeType);

        uSLangPackDaoConfig = daoConfigMap.get(USLangPackDao.class).clone();
        uSLangPackDaoConfig.initIdentityScope(identityScopeType);

        cNLangPackDaoConfig = daoConfigMap.get(CNLangPackDao.class).clone();
        cNLangPackDaoConfig.initIdentityScope(identityScopeType);

        imgURLDaoConfig = daoConfigMap.get(ImgURLDao.class).clone();
        imgURLDaoConfig.initIdentityScope(identityScopeType);

        priceDetailDaoConfig = daoConfigMap.get(PriceDetailDao.class).clone();
        priceDetailDaoConfig.initIdentityScope(identityScopeType);

        hotProductDaoConfig = daoConfigMap.get(HotProductDao.class).clone();
        hotProductDaoConfig.initIdentityScope(identityScopeType);

        topProductDaoConfig = daoConfigMap.get(TopProductDao.class).clone();
        topProductDaoConfig.initIdentityScope(identityScopeType);

        newProductDaoConfig = daoConfigMap.get(NewProductDao.class).clone();
        newProductDaoConfig.initIdentityScope(identityScopeType);

        cAdDaoConfig = daoConfigMap.get(CAdDao.class).clone();
        cAdDaoConfig.initIdentityScope(identityScopeType);

        cAdProductDisplayListDaoConfig = daoConfigMap.get(CAdProductDisplayListDao.class).clone();
        cAdProductDisplayListDaoConfig.initIdentityScope(identityScopeType);

        cAdCatDisplayListDaoConfig = daoConfigMap.get(CAdCatDisplayListDao.class).clone();
        cAdCatDisplayListDaoConfig.initIdentityScope(identityScopeType);

        cAdBrandDisplayListDaoConfig = daoConfigMap.get(CAdBrandDisplayListDao.class).clone();
        cAdBrandDisplayListDaoConfig.initIdentityScope(identityScopeType);

        cAdProductLinkListDaoConfig = daoConfigMap.get(CAdProductLinkListDao.class).clone();
        cAdProductLinkListDaoConfig.initIdentityScope(identityScopeType);

        cAdBrandLinkListDaoConfig = daoConfigMap.get(CAdBrandLinkListDao.class).clone();
        cAdBrandLinkListDaoConfig.initIdentityScope(identityScopeType);

        // Adding a table means keeping several places in step by hand: a config field, a block
        // like this one, a DAO field, its construction line, a registerDao line, a getter and a
        // clear() line, plus an entry in the caller's map.
        userAddressDaoConfig = daoConfigMap.get(UserAddressDao.class).clone();
        userAddressDaoConfig.initIdentityScope(identityScopeType);

        // Each DAO receives this session while the constructor is still running, before any
        // registerDao call below, so the session's entity-to-DAO registry is still empty when each
        // DAO is built.
        productRankListDao = new ProductRankListDao(productRankListDaoConfig, this);
        alsoLikeDao = new AlsoLikeDao(alsoLikeDaoConfig, this);
        baseProductDao = new BaseProductDao(baseProductDaoConfig, this);
        brandStructureDao = new BrandStructureDao(brandStructureDaoConfig, this);
        catStructureDao = new CatStructureDao(catStructureDaoConfig, this);
        brandMapToProductDao = new BrandMapToProductDao(brandMapToProductDaoConfig, this);
        catMapToProductDao = new CatMapToProductDao(catMapToProductDaoConfig, this);
        allProductDetailDao = new AllProductDetailDao(allProductDetailDaoConfig, this);
        zh_TWDao = new Zh_TWDao(zh_TWDaoConfig, this);
        zh_CNDao = new Zh_CNDao(zh_CNDaoConfig, this);
        en_USDao = new En_USDao(en_USDaoConfig, this);
        prod_img_urlDao = new Prod_img_urlDao(prod_img_urlDaoConfig, this);
        brandDetailDao = new BrandDetailDao(brandDetailDaoConfig, this);
        catDetailDao = new CatDetailDao(catDetailDaoConfig, this);
        tWLangPackDao = new TWLangPackDao(tWLangPackDaoConfig, this);
        uSLangPackDao = new USLangPackDao(uSLangPackDaoConfig, this);
        cNLangPackDao = new CNLangPackDao(cNLangPackDaoConfig, this);
        imgURLDao = new ImgURLDao(imgURLDaoConfig, this);
        priceDetailDao = new PriceDetailDao(priceDetailDaoConfig, this);
        hotProductDao = new HotProductDao(hotProductDaoConfig, this);
        topProductDao = new TopProductDao(topProductDaoConfig, this);
        newProductDao = new NewProductDao(newProductDaoConfig, this);
        cAdDao = new CAdDao(cAdDaoConfig, this);
        cAdProductDisplayListDao = new CAdProductDisplayListDao(cAdProductDisplayListDaoConfig, this);
        cAdCatDisplayListDao = new CAdCatDisplayListDao(cAdCatDisplayListDaoConfig, this);
        cAdBrandDisplayListDao = new CAdBrandDisplayListDao(cAdBrandDisplayListDaoConfig, this);
        cAdProductLinkListDao = new CAdProductLinkListDao(cAdProductLinkListDaoConfig, this);
        cAdBrandLinkListDao = new CAdBrandLinkListDao(cAdBrandLinkListDaoConfig, this);
        // userAddressDao is the last DAO built; the registerDao list below uses the same order,
        // one entry per DAO.
        userAddressDao = new UserAddressDao(userAddressDaoConfig, this);

        // Pairs each entity class with its DAO on the superclass. The class must match the DAO's
        // entity type, e.g. HotProduct with HotProductDao, which extends AbstractDao<HotProduct, Void>.
        registerDao(ProductRankList.class, productRankListDao);
        registerDao(AlsoLike.class, alsoLikeDao);
        registerDao(BaseProduct.class, baseProductDao);
        registerDao(BrandStructure.class, brandStructureDao);
        registerDao(CatStructure.class, catStructureDao);
        registerDao(BrandMapToProduct.class, brandMapToProductDao);
        registerDao(CatMapToProduct.class, catMapToProductDao);
        registerDao(AllProductDetail.class, allProductDetailDao);
        registerDao(Zh_TW.class, zh_TWDao);
        registerDao(Zh_CN.class, zh_CNDao);
        registerDao(En_US.class, en_USDao);
        registerDao(Prod_img_url.class, prod_img_urlDao);
        registerDao(BrandDetail.class, brandDetailDao);
        registerDao(CatDetail.class, catDetailDao);
        registerDao(TWLangPack.class, tWLangPackDao);
        registerDao(USLangPack.class, uSLangPackDao);
        registerDao(CNLangPack.class, cNLangPackDao);
        registerDao(ImgURL.class, imgURLDao);
        registerDao(PriceDetail.class, priceDetailDao);
        // HotProduct and NewProduct map to DAOs whose getKey always returns null, because their
        // tables have no primary key column; rows of those two tables are told apart only by their
        // values.
        registerDao(HotProduct.class, hotProductDao);
        registerDao(TopProduct.class, topProductDao);
        registerDao(NewProduct.class, newProductDao);
        registerDao(CAd.class, cAdDao);
        registerDao(CAdProductDisplayList.class, cAdProductDisplayListDao);
        registerDao(CAdCatDisplayList.class, cAdCatDisplayListDao);
        registerDao(CAdBrandDisplayList.class, cAdBrandDisplayListDao);
        registerDao(CAdProductLinkList.class, cAdProductLinkListDao);
        registerDao(CAdBrandLinkList.class, cAdBrandLinkListDao);
        // registerDao is the last step. Once the constructor returns, the base session can route
        // entity-based calls, such as insert, for any of the 29 entity types to the DAO built
        // above.
        registerDao(UserAddress.class, userAddressDao);
    }
    
    /**
     * Clears the identity scope of every config kept by the constructor, in the same table order. Only the
     * config fields are touched; the DAO fields and the database are left as they are. A config
     * added to the constructor without a line here is skipped by clear().
     */
    public void clear() {
        // Each line goes straight from getIdentityScope() to clear(), relying on the scope that
        // initIdentityScope set up in the constructor. Afterwards the session no longer holds
        // entities loaded earlier, so a later load creates new entity objects instead of returning
        // ones already in memory.
        productRankListDaoConfig.getIdentityScope().clear();
        alsoLikeDaoConfig.getIdentityScope().clear();
        baseProductDaoConfig.getIdentityScope().clear();
        brandStructureDaoConfig.getIdentityScope().clear();
        catStructureDaoConfig.getIdentityScope().clear();
        brandMapToProductDaoConfig.getIdentityScope().clear();
        catMapToProductDaoConfig.getIdentityScope().clear();
        allProductDetailDaoConfig.getIdentityScope().clear();
        zh_TWDaoConfig.getIdentityScope().clear();
        zh_CNDaoConfig.getIdentityScope().clear();
        en_USDaoConfig.getIdentityScope().clear();
        prod_img_urlDaoConfig.getIdentityScope().clear();
        brandDetailDaoConfig.getIdentityScope().clear();
        catDetailDaoConfig.getIdentityScope().clear();
        tWLangPackDaoConfig.getIdentityScope().clear();
        uSLangPackDaoConfig.getIdentityScope().clear();
        cNLangPackDaoConfig.getIdentityScope().clear();
        imgURLDaoConfig.getIdentityScope().clear();
        priceDetailDaoConfig.getIdentityScope().clear();
        hotProductDaoConfig.getIdentityScope().clear();
        topProductDaoConfig.getIdentityScope().clear();
        newProductDaoConfig.getIdentityScope().clear();
        cAdDaoConfig.getIdentityScope().clear();
        cAdProductDisplayListDaoConfig.getIdentityScope().clear();
        cAdCatDisplayListDaoConfig.getIdentityScope().clear();
        cAdBrandDisplayListDaoConfig.getIdentityScope().clear();
        cAdProductLinkListDaoConfig.getIdentityScope().clear();
        cAdBrandLinkListDaoConfig.getIdentityScope().clear();
        // Last config built in the constructor; keeping this list in constructor order makes a
        // missing line easy to spot against the field list.
        userAddressDaoConfig.getIdentityScope().clear();
    }

    /**
     * Getters are in alphabetical order of type name, unlike the fields. Each returns the single
     * instance built in the constructor, so all callers share one DAO, and through its config one
     * identity scope, per session.
     */
    public AllProductDetailDao getAllProductDetailDao() {
        return allProductDetailDao;
    }

    public AlsoLikeDao getAlsoLikeDao() {
        return alsoLikeDao;
    }

    public BaseProductDao getBaseProductDao() {
        return baseProductDao;
    }

    public BrandDetailDao getBrandDetailDao() {
        return brandDetailDao;
    }

    public BrandMapToProductDao getBrandMapToProductDao() {
        return brandMapToProductDao;
    }

    public BrandStructureDao getBrandStructureDao() {
        return brandStructureDao;
    }

    public CAdBrandDisplayListDao getCAdBrandDisplayListDao() {
        return cAdBrandDisplayListDao;
    }

    public CAdBrandLinkListDao getCAdBrandLinkListDao() {
        return cAdBrandLinkListDao;
    }

    public CAdCatDisplayListDao getCAdCatDisplayListDao() {
        return cAdCatDisplayListDao;
    }

    public CAdDao getCAdDao() {
        return cAdDao;
    }

    public CAdProductDisplayListDao getCAdProductDisplayListDao() {
        return cAdProductDisplayListDao;
    }

    public CAdProductLinkListDao getCAdProductLinkListDao() {
        return cAdProductLinkListDao;
    }

    public CNLangPackDao getCNLangPackDao() {
        return cNLangPackDao;
    }

    public CatDetailDao getCatDetailDao() {
        return catDetailDao;
    }

    public CatMapToProductDao getCatMapToProductDao() {
        return catMapToProductDao;
    }

    public CatStructureDao getCatStructureDao() {
        return catStructureDao;
    }

    public En_USDao getEn_USDao() {
        return en_USDao;
    }

    /**
     * Returns the DAO for a table with one nullable TEXT column and no key, whose key methods all
     * return null.
     */
    public HotProductDao getHotProductDao() {
        return hotProductDao;
    }

    public ImgURLDao getImgURLDao() {
        return imgURLDao;
    }

    /**
     * Returns the DAO for a table with one nullable TEXT column and no key; its getKey, readKey
     * and updateKeyAfterInsert all return null.
     */
    public NewProductDao getNewProductDao() {
        return newProductDao;
    }

    public PriceDetailDao getPriceDetailDao() {
        return priceDetailDao;
    }

    public Prod_img_urlDao getProd_img_urlDao() {
        return prod_img_urlDao;
    }

    public ProductRankListDao getProductRankListDao() {
        return productRankListDao;
    }

    public TWLangPackDao getTWLangPackDao() {
        return tWLangPackDao;
    }

    public TopProductDao getTopProductDao() {
        return topProductDao;
    }

    public USLangPackDao getUSLangPackDao() {
        return uSLangPackDao;
    }

    public UserAddressDao getUserAddressDao() {
        return userAddressDao;
    }

    public Zh_CNDao getZh_CNDao() {
        return zh_CNDao;
    }

    public Zh_TWDao getZh_TWDao() {
        return zh_TWDao;
    }

}
