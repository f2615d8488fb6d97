package com.oblenor.android.lorrevo.greenDao;

import android.database.sqlite.SQLiteDatabase;

import b.a.a.b.d;
import b.a.a.c.a_2;
import b.a.a.c_2;

import java.util.Map;

/**
 * Holds one config and one DAO per table, all built in the constructor over the same
 * SQLiteDatabase. Adding a table takes a config field, a DAO field, a constructor block, a
 * registerDao call and a line in clear(). A table left out of any of these steps is skipped by
 * that step.
 */
public class DaoSession extends c_2 {

    /**
     * Per-table configs are kept as fields so clear() can reach them after construction. Each
     * holds the result of a() on the map entry, not the map entry itself.
     */
    private final a_2 productRankListDaoConfig;
    private final a_2 alsoLikeDaoConfig;
    private final a_2 baseProductDaoConfig;
    private final a_2 brandStructureDaoConfig;
    private final a_2 catStructureDaoConfig;
    private final a_2 brandMapToProductDaoConfig;
    private final a_2 catMapToProductDaoConfig;
    private final a_2 allProductDetailDaoConfig;
    private final a_2 zh_TWDaoConfig;
    private final a_2 zh_CNDaoConfig;
    private final a_2 en_USDaoConfig;
    private final a_2 prod_img_urlDaoConfig;
    private final a_2 brandDetailDaoConfig;
    private final a_2 catDetailDaoConfig;
    private final a_2 tWLangPackDaoConfig;
    private final a_2 uSLangPackDaoConfig;
    private final a_2 cNLangPackDaoConfig;
    private final a_2 imgURLDaoConfig;
    private final a_2 priceDetailDaoConfig;
    private final a_2 hotProductDaoConfig;
    private final a_2 topProductDaoConfig;
    private final a_2 newProductDaoConfig;
    private final a_2 cAdDaoConfig;
    private final a_2 cAdProductDisplayListDaoConfig;
    private final a_2 cAdCatDisplayListDaoConfig;
    private final a_2 cAdBrandDisplayListDaoConfig;
    private final a_2 cAdProductLinkListDaoConfig;
    private final a_2 cAdBrandLinkListDaoConfig;
    private final a_2 userAddressDaoConfig;

    /**
     * One DAO per table. Each is built from the config field of the same name and is handed this
     * session.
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
     * daoConfigMap must hold an entry for every DAO class read below. A missing key makes get
     * return null, the chained a() then throws NullPointerException, and no session is built.
     * identityScopeType is applied to every config alike, so all DAOs share one setting.
     */
    public DaoSession(SQLiteDatabase db, d identityScopeType, Map<Class<? extends b.a.a.a_2<?, ?>>,
            a_2> daoConfigMap) {
        // The database goes to the superclass first, as Java requires, before any config or DAO
        // exists.
        super(db);

        // Each block stores the a() result and then applies identityScopeType to that stored
        // object. All blocks run before any DAO is created, so every DAO gets a config that
        // already carries the setting.
        productRankListDaoConfig = daoConfigMap.get(ProductRankListDao.class).a();
        productRankListDaoConfig.a(identityScopeType);

        alsoLikeDaoConfig = daoConfigMap.get(AlsoLikeDao.class).a();
        alsoLikeDaoConfig.a(identityScopeType);

        baseProductDaoConfig = daoConfigMap.get(BaseProductDao.class).a();
        baseProductDaoConfig.a(identityScopeType);

        brandStructureDaoConfig = daoConfigMap.get(BrandStructureDao.class).a();
        brandStructureDaoConfig.a(identityScopeType);

        catStructureDaoConfig = daoConfigMap.get(CatStructureDao.class).a();
        catStructureDaoConfig.a(identityScopeType);

        brandMapToProductDaoConfig = daoConfigMap.get(BrandMapToProductDao.class).a();
        brandMapToProductDaoConfig.a(identityScopeType);

        catMapToProductDaoConfig = daoConfigMap.get(CatMapToProductDao.class).a();
        catMapToProductDaoConfig.a(identityScopeType);

        allProductDetailDaoConfig = daoConfigMap.get(AllProductDetailDao.class).a();
        allProductDetailDaoConfig.a(identityScopeType);

        zh_TWDaoConfig = daoConfigMap.get(Zh_TWDao.class).a();
        zh_TWDaoConfig.a(identityScopeType);

        zh_CNDaoConfig = daoConfigMap.get(Zh_CNDao.class).a();
        zh_CNDaoConfig.a(identityScopeType);

        en_USDaoConfig = daoConfigMap.get(En_USDao.class).a();
        en_USDaoConfig.a(identityScopeType);

        prod_img_urlDaoConfig = daoConfigMap.get(Prod_img_urlDao.class).a();
        prod_img_urlDaoConfig.a(identityScopeType);

        brandDetailDaoConfig = daoConfigMap.get(BrandDetailDao.class).a();
        brandDetailDaoConfig.a(identityScopeType);

        catDetailDaoConfig = daoConfigMap.get(CatDetailDao.class).a();
        catDetailDaoConfig.a(identityScopeType);

        tWLangPackDaoConfig = daoConfigMap.get(TWLangPackDao.class).a();
        tWLangPackDaoConfig.a(identityScopeType);

        uSLangPackDaoConfig = daoConfigMap.get(USLangPackDao.class).a();
        uSLangPackDaoConfig.a(identityScopeType);

        cNLangPackDaoConfig = daoConfigMap.get(CNLangPackDao.class).a();
        cNLangPackDaoConfig.a(identityScopeType);

        imgURLDaoConfig = daoConfigMap.get(ImgURLDao.class).a();
        imgURLDaoConfig.a(identityScopeType);

        priceDetailDaoConfig = daoConfigMap.get(PriceDetailDao.class).a();
        priceDetailDaoConfig.a(identityScopeType);

        hotProductDaoConfig = daoConfigMap.get(HotProductDao.class).a();
        hotProductDaoConfig.a(identityScopeType);

        topProductDaoConfig = daoConfigMap.get(TopProductDao.class).a();
        topProductDaoConfig.a(identityScopeType);

        newProductDaoConfig = daoConfigMap.get(NewProductDao.class).a();
        newProductDaoConfig.a(identityScopeType);

        cAdDaoConfig = daoConfigMap.get(CAdDao.class).a();
        cAdDaoConfig.a(identityScopeType);

        cAdProductDisplayListDaoConfig = daoConfigMap.get(CAdProductDisplayListDao.class).a();
        cAdProductDisplayListDaoConfig.a(identityScopeType);

        cAdCatDisplayListDaoConfig = daoConfigMap.get(CAdCatDisplayListDao.class).a();
        cAdCatDisplayListDaoConfig.a(identityScopeType);

        cAdBrandDisplayListDaoConfig = daoConfigMap.get(CAdBrandDisplayListDao.class).a();
        cAdBrandDisplayListDaoConfig.a(identityScopeType);

        cAdProductLinkListDaoConfig = daoConfigMap.get(CAdProductLinkListDao.class).a();
        cAdProductLinkListDaoConfig.a(identityScopeType);

        cAdBrandLinkListDaoConfig = daoConfigMap.get(CAdBrandLinkListDao.class).a();
        cAdBrandLinkListDaoConfig.a(identityScopeType);

        userAddressDaoConfig = daoConfigMap.get(UserAddressDao.class).a();
        userAddressDaoConfig.a(identityScopeType);

        // DAOs are created only after all configs are ready. Each one receives this while later
        // DAO fields are still null, so a DAO constructor must not reach for its sibling DAOs.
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
        userAddressDao = new UserAddressDao(userAddressDaoConfig, this);

        // Pairs each entity class with its DAO on the superclass. The class must match the DAO's
        // entity type, e.g. HotProduct with HotProductDao, which extends a_2<HotProduct, Void>.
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
        registerDao(HotProduct.class, hotProductDao);
        registerDao(TopProduct.class, topProductDao);
        registerDao(NewProduct.class, newProductDao);
        registerDao(CAd.class, cAdDao);
        registerDao(CAdProductDisplayList.class, cAdProductDisplayListDao);
        registerDao(CAdCatDisplayList.class, cAdCatDisplayListDao);
        registerDao(CAdBrandDisplayList.class, cAdBrandDisplayListDao);
        registerDao(CAdProductLinkList.class, cAdProductLinkListDao);
        registerDao(CAdBrandLinkList.class, cAdBrandLinkListDao);
        registerDao(UserAddress.class, userAddressDao);
    }
    
    /**
     * Calls b().a() on every config kept by the constructor, in the same table order. Only the
     * config fields are touched; the DAO fields and the database are left as they are. A config
     * added to the constructor without a line here is skipped by clear().
     */
    public void clear() {
        productRankListDaoConfig.b().a();
        alsoLikeDaoConfig.b().a();
        baseProductDaoConfig.b().a();
        brandStructureDaoConfig.b().a();
        catStructureDaoConfig.b().a();
        brandMapToProductDaoConfig.b().a();
        catMapToProductDaoConfig.b().a();
        allProductDetailDaoConfig.b().a();
        zh_TWDaoConfig.b().a();
        zh_CNDaoConfig.b().a();
        en_USDaoConfig.b().a();
        prod_img_urlDaoConfig.b().a();
        brandDetailDaoConfig.b().a();
        catDetailDaoConfig.b().a();
        tWLangPackDaoConfig.b().a();
        uSLangPackDaoConfig.b().a();
        cNLangPackDaoConfig.b().a();
        imgURLDaoConfig.b().a();
        priceDetailDaoConfig.b().a();
        hotProductDaoConfig.b().a();
        topProductDaoConfig.b().a();
        newProductDaoConfig.b().a();
        cAdDaoConfig.b().a();
        cAdProductDisplayListDaoConfig.b().a();
        cAdCatDisplayListDaoConfig.b().a();
        cAdBrandDisplayListDaoConfig.b().a();
        cAdProductLinkListDaoConfig.b().a();
        cAdBrandLinkListDaoConfig.b().a();
        userAddressDaoConfig.b().a();
    }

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

    public HotProductDao getHotProductDao() {
        return hotProductDao;
    }

    public ImgURLDao getImgURLDao() {
        return imgURLDao;
    }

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
